// Stand-in for a second-SDK callback interface (absent from the tree) that the merged class a/j_2 declares; its members are not called.
package mediation

interface ToggleCallback

/** Options a view holder is made with (widget.HolderFactory takes them). */
class Options
