/*
 * Wraps four untyped arguments and a kind selector in a Runnable whose run method casts them back
 * and forwards them to one call. The default branch does real work. It downloads a mod's file from
 * its URL into the activity's files directory in chunks of up to 1024 bytes, computing percent
 * progress as it goes. It then posts a ModLoadRunnable carrying a success flag to a Handler on the
 * captured Looper. That branch blocks on network I/O for the whole download, and its outcome
 * reaches the Looper's thread only through the posted runnable.
 */
package com.applovin.exoplayer2.h

import android.content.Context
import android.os.Handler
import android.os.Looper

import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.FetchOptions
import com.fyber.fairbid.sdk.mediation.adapter.mintegral.MintegralAdapter
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.pelvovex.mcpemod.MainActivity
import com.pelvovex.mcpemod.screen.ModLoadRunnable
import com.pelvovex.mcpemod.screen.NoOpIntConsumer

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.URL
import java.net.URLConnection

import org.json.JSONObject

import model.ModFileSource

// Runs one of several deferred calls, picked by kind, on the captured arguments.
class h0_2(
    @JvmField val arg0: Any?,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val arg3: Any?,
    @JvmField val kind: Int
): Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val result = arg0 as q_2.a_2?
                val resultCallback = arg1 as q_2?
                val options = arg2 as j_2?
                val adFuture = arg3 as m_2?

                q_2.a_2.e(result, resultCallback, options, adFuture)
            }
            // Kind 1 passes adFuture through uncheckedCast because its element type is erased in
            // SettableFuture<*>.
            1 -> {
                val adView = arg0 as String?
                val adapter = arg1 as MintegralAdapter?
                val result = arg2 as FetchOptions?
                val adFuture = arg3 as SettableFuture<*>?

                MintegralAdapter.b(adView, adapter, result, adFuture.uncheckedCast())
            }
            2 -> {
                // The owner's a and b fields are passed ahead of info and payload. owner and
                // listener use non-null casts, so a null in either slot fails before the call.
                val owner = arg0 as e8.x_2.a_2
                val listener = arg1 as e8.x_2
                val info = arg2 as e8.p_2?
                val payload = arg3 as e8.s_2?

                listener.x(owner.a, owner.b, info, payload)
            }
            // Kind 3 forwards all four nullable values unchanged to InMobiSdk.a.
            3 -> {
                val context = arg0 as Context?
                val listener = arg1 as SdkInitializationListener?
                val text = arg2 as String?
                val json = arg3 as JSONObject?

                InMobiSdk.a(context, listener, text, json)
            }
            else -> {
                // Every kind other than 0 to 3 runs the download. All four values use non-null
                // casts.
                val mainActivity = arg0 as MainActivity
                val mod = arg1 as ModFileSource
                val looper = arg2 as Looper
                // onProcess is only carried through to ModLoadRunnable, which receives it after
                // uncheckedCast restores its function type.
                val onProcess = arg3 as Function1<*, *>
                val urlString = mod.url()
                // Progress is reported to NoOpIntConsumer and to nothing else.
                val progressListener = NoOpIntConsumer
                var success: Boolean
                try {
                    // The file name is whatever follows the last "/". For example,
                    // "x/mods/pack.zip" splits into ["x", "mods", "pack.zip"] and gives pack.zip.
                    val parts =
                        urlString.split(
                            *arrayOf("/")
                        )
                    val filename: String = parts[parts.size - 1]
                    // The file goes directly under filesDir. FileOutputStream truncates any
                    // existing file of the same name.
                    val filePath: String =
                        mainActivity.filesDir.absolutePath + File.separatorChar + filename
                    val url = URL(urlString)
                    val connection: URLConnection = url.openConnection()
                    // connect and the later reads throw on network failure, and the catch turns
                    // that into success = false.
                    connection.connect()
                    // contentLength is -1 when the server sends no length. In that case progress
                    // stays 0 for the whole download.
                    val length = connection.contentLength.toLong()
                    val input: InputStream = BufferedInputStream(connection.getInputStream())
                    val output: FileOutputStream = FileOutputStream(filePath)
                    val buffer = ByteArray(1024)
                    var downloaded = 0L
                    while (true) {
                        // read returns -1 only at end of stream and may return fewer than 1024
                        // bytes, which is why only the bytes read are written and counted.
                        val read: Int = input.read(buffer)
                        if (read != -1) {
                            output.write(buffer, 0, read)
                            downloaded += read
                            // The multiplication is done in Long before dividing. For example,
                            // with length 4096 and 1024 bytes downloaded, the result is
                            // 1024*100/4096 = 25.
                            val progress = if (length > 0) (downloaded * 100 / length).toInt() else 0
                            progressListener.invoke(progress)
                        } else {
                            // Both streams are closed only on the end-of-stream path. success is
                            // set after both closes, so a close that throws counts as failure.
                            output.close()
                            input.close()
                            success = true
                            break
                        }
                    }
                } catch (e: Exception) {
                    // Any Exception, including a malformed URL or an I/O error, becomes success =
                    // false, and the result is still posted below.
                    success = false
                }
                // The result is posted whether the download succeeded or not, so ModLoadRunnable
                // always runs on the captured Looper's thread.
                Handler(looper)
                    .post(
                        ModLoadRunnable(
                            success,
                            mainActivity,
                            mod,
                            onProcess.uncheckedCast()
                        )
                    )
            }
        }
    }

    // Hands a value on to a parameter whose generic type is not spelled out here.
    @Suppress("UNCHECKED_CAST")
    private fun <T> Any?.uncheckedCast(): T = this as T
}
