// Stand-in for the player library's (ExoPlayer, renamed) download worker and progressive download whose progress the merged class ActionDispatcher relays.
package download

class DownloadWorker {
    interface ProgressRelay {
        fun onProgress(contentLength: Long, bytesDownloaded: Long, percentDownloaded: Float)
    }
}

class ProgressiveDownload(@JvmField var progressListener: Any? = null)

/** The cache writer and its progress listener (the merged class TypedCallback implements it). */
class CacheWriter {
    interface ProgressListener {
        fun a(requestLength: Long, bytesCached: Long, newBytesCached: Long)
    }
}
