/*
 * Callbacks take no arguments, so a listener learns only which event happened, not its data; Event
 * and Callback declare no members.
 */
package app.validation

/**
 * Listener of a player's DRM session and lifecycle events (also called Listener by the validators);
 * each event has an empty default, so a listener overrides only those it follows.
 */
interface AdLifecycle {
    fun onDrmSessionAcquired() {}
    fun onDrmKeysLoaded() {}
    fun onDrmKeysRestored() {}
    fun onDrmKeysRemoved() {}
    fun onDrmSessionReleased() {}
    fun onPlayerReleased() {}
    fun onPrepared() {}
    fun onReady() {}
    fun onStateChanged() {}
    fun onStopped() {}
    fun onReleased() {}
    fun onCleared() {}
    fun handleEvent() {}
    fun begin() {}
    fun finish() {}

    /**
     * An event the merged validators are built with (they keep only their kind).
     */
    class Event

    /**
     * What CommonUtils is built with.
     */
    interface Callback
}
