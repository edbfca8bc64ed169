package com.cyneza.school.repository

import com.cyneza.school.util.ParamsMap
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

/**
 * The HTTP layer of the repositories: calls the school server with OkHttp and reads its replies
 * with Gson. The server's address is the setting "school.base.url" (a system property), by default
 * this machine.
 */
object Api {
    const val DEFAULT_BASE_URL = "http://127.0.0.1:8787/"
    val gson = Gson()
    val client = OkHttpClient()
    private val json = MediaType.parse("application/json; charset=utf-8")

    fun url(path: String): HttpUrl.Builder =
        HttpUrl.get(System.getProperty("school.base.url", DEFAULT_BASE_URL)).newBuilder().addPathSegments(path)

    /** A GET with the params as query parameters (a list is sent as repeated parameters). */
    suspend inline fun <reified T> get(path: String, params: ParamsMap?, token: String?, schoolId: Int? = null): ApiResponse<T> {
        val url = url(path)
        // Null values are left out. Each element of a list becomes its own parameter, e.g. ids =
        // [1, 2] gives ?ids=1&ids=2.
        params?.forEach { (k, v) ->
            if (v is Iterable<*>) v.forEach { url.addQueryParameter(k, "$it") } else if (v != null) url.addQueryParameter(k, "$v")
        }
        // T is reified, so the anonymous TypeToken keeps the full generic type, e.g.
        // ApiResponse<List<SchoolDataItem>>, for Gson.
        return call(Request.Builder().url(url.build()), token, schoolId, object : TypeToken<ApiResponse<T>>() {})
    }

    /** A POST of the body as JSON (a ready RequestBody is sent as it is). */
    suspend inline fun <reified T> post(path: String, body: Any?, token: String?, schoolId: Int? = null): ApiResponse<T> {
        // A ready body such as a multipart form is sent untouched; anything else is encoded as
        // JSON.
        val requestBody = body as? RequestBody ?: jsonBody(body)
        return call(Request.Builder().url(url(path).build()).post(requestBody), token, schoolId, object : TypeToken<ApiResponse<T>>() {})
    }

    /**
     * A null body is sent as {}.
     */
    fun jsonBody(body: Any?): RequestBody = RequestBody.create(json, gson.toJson(body ?: emptyMap<String, Any>()))

    suspend fun <T> call(request: Request.Builder, token: String?, schoolId: Int?, type: TypeToken<ApiResponse<T>>): ApiResponse<T> =
        withContext(Dispatchers.IO) {
            // The token is the Authorization header as it stands, with no scheme added. A null
            // token or schoolId leaves its header out.
            token?.let { request.header("Authorization", it) }
            schoolId?.let { request.header("schoolId", "$it") }
            // execute blocks, hence the IO dispatcher; use closes the response on every path.
            client.newCall(request.build()).execute().use { response ->
                val text = response.body()?.string() ?: ""
                // Only a non-2xx status throws. A 2xx reply whose code is not 0 is returned, and
                // callers check code.
                if (!response.isSuccessful) throw HttpException(response.code(), text)
                gson.fromJson<ApiResponse<T>>(text, type.type)
            }
        }
}
