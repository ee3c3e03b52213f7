/*
 * Declares a single Retrofit GET whose target is the full URL passed at call time, and returns the
 * raw body unparsed.
 */
package core

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * The catalogue API. The Retrofit base holds only scheme, host and port, so the call takes the
 * full catalogue URL (R.string.base_url); the body is the catalogue JSON.
 */
interface ModApi {
    @GET
    fun getData(@Url url: String): Call<ResponseBody>
}
