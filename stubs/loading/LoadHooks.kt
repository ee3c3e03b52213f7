// Stand-in for a library's (renamed) loading hook interface that the merged class ActionDispatcher implements.
package loading

interface LoadHooks {
    interface Hook {
        fun onProgress(totalDownloadedTime: Long, totalDownloadedRange: Long, bandwidthTimeMs: Long)
    }
}
