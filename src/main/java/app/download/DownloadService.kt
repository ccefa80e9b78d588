/*
 * Declares a streaming Retrofit GET to a per-call URL with a RANGE header, returning the raw body.
 */
package app.download

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownloadService {
    @Streaming
    @GET
    suspend fun download(@Header("RANGE") start: String, @Url url: String): Response<ResponseBody>
}
