// Stand-in for the player library's (ExoPlayer) media item, input format and media-source registry that the copies in drm, segment/download and the merged runnables b/f0_2 (kind 11) and d/c0_2 (kinds 2-4) use.
package player

import source.LoadData
import source.Source

class ModProcessor(@JvmField val uri: android.net.Uri?)

class InputFormat(@JvmField val sampleMimeType: String?)

class SourceRegistry(@JvmField val eventListener: EventListener) {
    interface EventListener : media.MediaEventListener {
        fun notifySourceEvent(key: Int?, id: Source.Id?)

        fun notifyLoadEvent(key: Int?, id: Source.Id?, data: LoadData?)
    }

    class ForwardingListener(@JvmField val outer: SourceRegistry)
}

/** A player and its available commands (the merged class ActionDispatcher hands them to a session listener). */
open class PlayerEngine(@JvmField var availableCommands: Any? = null)

class PlayerSession {
    interface Listener {
        fun onAvailableCommandsChanged(availableCommands: Any?)

        fun onDeviceInfoChanged(deviceInfo: DeviceSpec) {}
    }
}

/** The device info a player session reports (the merged class FyberDebugDispatcher hands it on). */
open class DeviceSpec

/** A player library's (renamed) hook interface that the merged class FyberDebugDispatcher implements. */
interface PlayerHooks {
    interface Hook
}
