// Stand-in for second-SDK types absent from the tree that the merged runnable b/f0_2 (kind 9) names: the framework record of a start event, the provided-info source and the event-sending task.
package ads.mediation

class FrameworkInfo(@JvmField val type: FrameworkType, @JvmField val version: String?, @JvmField val pluginVersion: String) {
    enum class FrameworkType(val id: String) {
        UNITY("unity"), REACT_NATIVE("react-native"), FLUTTER("flutter");

        companion object {
            @JvmField
            val byName: Map<String, FrameworkType> = values().associateBy { it.id }
        }
    }
}

fun interface InfoProvider {
    fun provide(): Any?
}

/** Sends the start event through the starter's sender with its start event handler (kind 11 of a merged class of the second SDK). */
class DelayedAction(private val kind: Int, private val starter: SdkStarter, private val event: AdEvent) : Runnable {
    override fun run() {
        starter.sender.send(event, starter.postStartEventResultHandler)
    }
}
