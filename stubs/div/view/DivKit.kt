// Stand-in for the layout library's (DivKit) configuration types that the copied div/view classes name but the tree lacks: action handler, image loader, view pool holder, services, transition handler, cancellation and closeable handles.
package div.view

import images.ImageProvider
import java.util.concurrent.ExecutorService
import provider.Provider

interface EventDispatcher {
    fun handleAction(action: Any?): Boolean

    companion object {
        @JvmField
        val DEFAULT: EventDispatcher = object : EventDispatcher {
            override fun handleAction(action: Any?): Boolean = false
        }
    }
}

interface ImageLoader {
    fun loadImage(url: String, callback: (android.graphics.drawable.Drawable?) -> Unit): CloseableHandle

    companion object {
        @JvmField
        val DEFAULT: ImageLoader = object : ImageLoader {
            override fun loadImage(url: String, callback: (android.graphics.drawable.Drawable?) -> Unit): CloseableHandle {
                callback(null)
                return NoOpCloseable()
            }
        }
    }
}

open class ViewHolder

open class AuctionResponse

interface ImageComponent {
    fun imageProvider(): Provider<ImageProvider>
}

class ServiceHolder(
    @JvmField val executorService: ExecutorService,
    @JvmField val componentProvider: Provider<ImageComponent>
)

interface Cancellation {
    fun interface CancelListener {
        fun cancel()
    }
}

fun interface CloseableHandle {
    fun close()
}
