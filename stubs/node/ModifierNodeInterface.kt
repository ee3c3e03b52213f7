// Stand-in for Compose UI's modifier-node marker interface that rotary's input listener extends.
package node

interface ModifierNodeInterface
