// Stand-in for Compose's layout measure scope and result (renamed package) that androidx/activity/b0_2.b builds.
package layout

interface MeasureScope

class MeasureResult(
    val width: Int,
    val height: Int,
    val scope: MeasureScope,
    val alignmentLines: Map<*, *>,
    val placementBlock: (Any?) -> Any?
)
