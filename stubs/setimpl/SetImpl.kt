// Stand-in for the persistent-set implementation (kotlinx.collections.immutable internals) that cyvalia's set builder returns.
package setimpl

class SetImpl(val elements: Set<Any?>)
