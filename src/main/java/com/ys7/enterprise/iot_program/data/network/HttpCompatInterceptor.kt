/*
 * Fits outgoing OkHttp requests to the enterprise backend's API. intercept checks the URL against
 * a fixed series of endpoints in order. Device delete is replaced by a remove call and its result
 * is mapped to a DataWrapper with meta code 200 or 300. The access-token endpoint is answered
 * locally without any network call. Some other endpoints get their method, body or query
 * rewritten. Every request that is forwarded gets the common params from DeviceNetRepository as
 * headers, plus a bearer token and an eibLine header. The companion exposes one shared instance.
 */
package com.ys7.enterprise.iot_program.data.network

import android.text.TextUtils
import android.util.Log

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.videogo.ysmp.data.http.model.DataWrapper
import com.ys7.enterprise.http.constant.HttpCache
import com.ys7.enterprise.http.request.DeviceSimpleRequest
import com.ys7.enterprise.http.response.BaseResponse
import com.ys7.enterprise.iot_program.process.YsRemoteRepository

import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.regex.Pattern

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody

import okio.Buffer

class HttpCompatInterceptor : Interceptor {
    private val tag = "HttpCompatInterceptor"

    private val gson = Gson()

    override fun intercept(chain: Interceptor.Chain): Response {
        // Any exception while rewriting or sending is reported to the caller as an IOException.
        try {
            val oldRequest = chain.request()
            var method = oldRequest.method
            val body = oldRequest.body
            var url = oldRequest.url.toUrl().toString()
            var newBody: RequestBody? = null
            // The delete body is read as form text so that deviceSerialNo can be pulled out with
            // extractQueryParam.
            if (url.endsWith("/api/device/delete")) {
                val bodyParams = readBody(body)
                val deviceSerial = extractQueryParam(bodyParams, "deviceSerialNo")
                if (deviceSerial != null) {
                    val request = buildDeleteRequest(deviceSerial)
                    val response = proceedRequest(chain, request)
                    Log.i(tag, "delete device Response:$response")
                    // A failed response is closed here so its connection is released. A successful
                    // one is consumed and closed by string().
                    if (!response.isSuccessful) response.close()
                    if (response.isSuccessful) {
                        val json = response.body!!.string()
                        Log.i(tag, "delete device Response:$json")
                        val result = gson.fromJson(json, BaseResponse::class.java)
                        // The local record is removed through YsRemoteRepository only after the
                        // server reports success, and only then is a 200 wrapper returned.
                        if (result.succeed()) {
                            val baseDto = DataWrapper<Any?>()
                            val meta = DataWrapper.Meta()
                            meta.message = ""
                            meta.code = 200
                            baseDto.meta = meta
                            YsRemoteRepository.getInstance().deleteDevice(deviceSerial)
                            val responseJson = gson.toJson(baseDto)
                            return buildJsonResponse(oldRequest, responseJson)
                        }
                    }
                }
                // Reached when the serial is missing, the HTTP call fails, or succeed() is false.
                // Every one of these gives the same code 300 response.
                val baseDto = DataWrapper<Any?>()
                val meta = DataWrapper.Meta()
                meta.message = "删除失败"
                meta.code = 300
                baseDto.meta = meta
                val responseJson = gson.toJson(baseDto)
                return buildErrorResponse(oldRequest, responseJson)

            } else if (url.contains("v3/unifiedmsg/list?")) {
                // The method becomes POST whatever it was, with an empty JSON object as the body.
                // The URL keeps its query string.
                method = "POST"
                newBody = RequestBody.create("application/json".toMediaTypeOrNull(), "{}")
            } else if ((url.contains("v3/sweeprobot/v3/rule/map") || url.contains("sweeprobot/v3/rule/clean/list?deviceSerial=")) && body != null) {
                val bodyParams = readBody(body)
                if (bodyParams.isEmpty()) {
                    // Only an empty body is replaced, and the original content type is kept.
                    // Non-empty bodies pass through unchanged.
                    newBody = RequestBody.create(body.contentType(), "{}")
                }
            } else if (url.contains("iot-feature/product/configs") && body != null) {
                val bodyParam = readBody(body)
                if (bodyParam.isNotEmpty() && isJsonArray(bodyParam)) {
                    // The body is wrapped in an object. For example, [1,2] becomes
                    // {"paramList":[1,2]}. Object bodies are left as they are.
                    val newParam = "{\"paramList\":$bodyParam}"
                    newBody = RequestBody.create(body.contentType(), newParam)
                }
            } else if (url.contains("v3/iot-feature/product/config?")) {
                // The URL matched because it contains "?", so appending with "&" adds one more
                // query parameter.
                url = "$url&eibLine=saas"
            } else if (url.endsWith("miniprogram/getAccessToken")) {
                // Answered without the network. bids holds a JSON array of serials, and each one
                // maps to an empty string: bids=["A","B"] gives data {"A":"","B":""} with meta
                // 200. A missing body throws, and the catch below turns that into an IOException.
                val s = readBody(body!!)
                val bodyParams = parseQueryParams(s)
                val bids = bodyParams["bids"]
                val serialNoList: List<String> = gson.fromJson(bids, object : TypeToken<List<String?>?>() {}.type)
                val baseDto = DataWrapper<HashMap<String?, String?>>()
                val dataMap = HashMap<String?, String?>()
                for (serialNo in serialNoList) {
                    dataMap[serialNo] = ""
                }
                baseDto.data = dataMap
                val meta = DataWrapper.Meta()
                meta.message = ""
                meta.code = 200
                baseDto.meta = meta
                val responseJson = gson.toJson(baseDto)
                return buildJsonResponse(oldRequest, responseJson)
            }

            val builder = oldRequest.newBuilder()
            // addHeader appends rather than replaces, so a header the request already has ends up
            // with two values.
            val headerParams = DeviceNetRepository.getCommonParams()
            val iterator = headerParams.entries.iterator()
            var entry: Map.Entry<*, *>?
            while (iterator.hasNext()) {
                entry = iterator.next()
                Log.i(tag, "header:" + entry.key + "-" + entry.value)
                // Keys and values must be Strings. A failed cast lands in the catch and fails the
                // call.
                builder.addHeader(entry.key as String, entry.value as String)
            }
            val token = HttpCache.getInstance().token
            builder.addHeader("Authorization", "Bearer $token")
            builder.addHeader("eibLine", "saas")
            // A null newBody means this branch did not rewrite the body, so the original body goes
            // with the method, which may have been changed.
            if (newBody == null) {
                builder.method(method, body)
            } else {
                builder.method(method, newBody)
            }

            val request = builder.url(url).build()
            return chain.proceed(request)

        } catch (e: Exception) {
            Log.e(tag, "intercept failed", e)
            // The IOException wrapper is needed because OkHttp expects interceptors to fail with
            // IOException.
            throw if (e is IOException) e else IOException(e)
        }
        return chain.proceed(chain.request())
    }

    /**
     * Only the first and last characters are checked; the content is not parsed. Leading or
     * trailing whitespace makes it false.
     */
    private fun isJsonObject(content: String): Boolean {
        try {
            return content.startsWith("{") && content.endsWith("}")
        } catch (ignored: Exception) {
        }
        return false
    }

    /**
     * The same shape-only test for arrays: "[1,2]" is true, " [1,2]" is false.
     */
    private fun isJsonArray(content: String): Boolean {
        try {
            return content.startsWith("[") && content.endsWith("]")
        } catch (ignored: Exception) {
        }
        return false
    }


    /**
     * Code 300 is not a 2xx code, so OkHttp's isSuccessful is false. The JSON serves as both the
     * status message and the body.
     */
    private fun buildErrorResponse(oldRequest: Request, json: String?): Response {
        return Response.Builder()
            .code(300)
            .message(json!!)
            .request(oldRequest)
            .protocol(Protocol.HTTP_1_0)
            .addHeader("Content-Type", "application/json")
            .body(ResponseBody.create("application/json".toMediaTypeOrNull(), json))
            .build()
    }

    private fun buildJsonResponse(oldRequest: Request, json: String?): Response {
        // An empty or null JSON string gives a bodiless 500 instead of a 200.
        return if (TextUtils.isEmpty(json)) {
            Response.Builder()
                .code(500)
                .protocol(Protocol.HTTP_1_0)
                .request(oldRequest)
                .build()
        } else {
            Response.Builder()
                .code(200)
                .message(json!!)
                .request(oldRequest)
                .protocol(Protocol.HTTP_1_0)
                .addHeader("Content-Type", "application/json")
                .body(ResponseBody.create("application/json".toMediaTypeOrNull(), json))
                .build()
        }
    }

    private fun proceedRequest(chain: Interceptor.Chain, request: Request): Response {
        return chain.proceed(request)
    }

    /**
     * Pairs that do not split into exactly two parts are dropped, such as "flag" or "a=b=c". If a
     * key repeats, the later value wins. Keys and values are URL-decoded.
     */
    private fun parseQueryParams(content: String?): Map<String, String> {
        val bodyParams: MutableMap<String, String> = HashMap()
        val s = content!!.split("&").toTypedArray()
        for (keyVal in s) {
            val kv = keyVal.split("=").toTypedArray()
            if (kv.size == 2) {
                try {
                    val key = URLDecoder.decode(kv[0], "utf-8")
                    val value = URLDecoder.decode(kv[1], "utf-8")
                    bodyParams[key] = value
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }
            }
        }
        return bodyParams
    }

    private fun buildDeleteRequest(deviceSerial: String): Request {
        val deleteRequest = DeviceSimpleRequest()
        deleteRequest.deviceSerial = deviceSerial
        // The remove call goes to the cached HttpCache host, not to the host of the intercepted
        // request.
        val url = HttpCache.getInstance().host + "/api/resource/v2/device/remove"
        val mediaType = "application/json;charset=UTF-8".toMediaTypeOrNull()
        val json = gson.toJson(deleteRequest)
        val body = RequestBody.create(mediaType, json)
        val requestBuilder = Request.Builder()
            .url(url)
        val token = HttpCache.getInstance().token
        requestBuilder.header("Authorization", "Bearer $token")
        val userType = HttpCache.getInstance().userType
        requestBuilder.header("userType", userType)
        requestBuilder.post(body)
        return requestBuilder.build()
    }

    /**
     * For "a=1&deviceSerialNo=X1&b=2", the match is "&deviceSerialNo=X1&". Removing the "&"
     * characters leaves "deviceSerialNo=X1", which splits to give X1. A value that contains "="
     * splits into more than two parts and yields null. The value is not URL-decoded.
     */
    private fun extractQueryParam(content: String, param: String): String? {
        val pattern = "(^|&)$param=([^&]*)(&|$)"
        val pat = Pattern.compile(pattern)
        val mat = pat.matcher(content)
        if (mat.find()) {
            val queryFull = mat.group()
            val keyValue = queryFull.replace("&", "").split("=")
            if (keyValue.size == 2) {
                return keyValue[1]
            }
        }
        return null
    }

    /**
     * Copies the body into a buffer and decodes it. If writing fails, the result is the same empty
     * string as a null body. The charset comes from the content type and defaults to UTF-8.
     */
    private fun readBody(body: RequestBody?): String {
        if (body == null) {
            return ""
        }
        val buffer = Buffer()
        try {
            try {
                body.writeTo(buffer)
            } catch (e: IOException) {
                e.printStackTrace()
                return ""
            }
            var charset: Charset? = StandardCharsets.UTF_8
            val contentType = body.contentType()

            if (contentType != null) {
                charset = contentType.charset(StandardCharsets.UTF_8)
            }
            return buffer.readString(charset!!)
        } finally {
            buffer.close()
        }
    }

    companion object {

        /**
         * Its only per-instance state is the Gson, so one instance serves all requests.
         */
        private val sharedInstance = HttpCompatInterceptor()

        val instance: HttpCompatInterceptor
            get() = sharedInstance
    }
}
