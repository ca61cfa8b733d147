/*
 * OkHttp interceptor that adds an Accept-Language header of zh, de or en to each request and
 * post-processes the response. With retryOnUnauthorized set, an HTTP 401 or 403, or an
 * unauthorized business code in the body, triggers a synchronous token refresh and one retry
 * marked by the X-Auth-Retry header. If the refresh fails or the request was already retried, the
 * account is force-logged-out instead. The body's "data" field is then unwrapped: a string holding
 * JSON is parsed, other strings are AES-decrypted through EncryptUtil, and the rewritten JSON
 * replaces the body. A null or empty body skips unwrapping and goes to handleAuthFailure, where
 * only the HTTP code is checked.
 */
package com.norvefen.aedmanage.util;

import android.text.TextUtils;

import com.norvefen.aedmanage.AedApplication;
import com.norvefen.aedmanage.data.source.local.PreferenceSource;
import com.norvefen.aedmanage.data.source.local.repository.AccountRepository;
import com.norvefen.base.util.EncryptUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ApiResponseInterceptor implements Interceptor {
    /**
     * True makes auth failures refresh and retry, or log out; false only adds the language header
     * and unwraps data.
     */
    public final boolean retryOnUnauthorized;

    public ApiResponseInterceptor(boolean retryOnUnauthorized) {
        this.retryOnUnauthorized = retryOnUnauthorized;
    }

    public static ApiResponseInterceptor withUnauthorizedRetry() {
        return new ApiResponseInterceptor(true);
    }

    public static ApiResponseInterceptor withoutUnauthorizedHandling() {
        return new ApiResponseInterceptor(false);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originRequest = chain.request();
        // Chinese wins over German; any other locale falls back to English.
        String language = LanguageUtils.isZh() ? "zh" : (LanguageUtils.isDe() ? "de" : "en");
        Request request = originRequest.newBuilder()
                .header("Accept-Language", language)
                .build();

        Response response = chain.proceed(request);
        if (response.body() == null) {
            return handleAuthFailure(chain, originRequest, request, response);
        }

        // peekBody buffers the whole body without consuming the original, so response can still be
        // returned unchanged later.
        ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
        String responses = responseBody.string();

        if (TextUtils.isEmpty(responses)) {
            return handleAuthFailure(chain, originRequest, request, response);
        }

        // URLs that TokenRefreshHelper treats as exempt never trigger a refresh; a 200 response
        // still qualifies when its body carries an unauthorized business code.
        if (retryOnUnauthorized
                && !TokenRefreshHelper.isAuthExemptRequest(originRequest.url().toString())
                && (response.code() == 401 || response.code() == 403 || TokenRefreshHelper.isUnauthorizedBusinessCode(responses))) {
            AccountRepository repository = new AccountRepository();
            // The marker is read from the original request, so a request that already came back
            // through the retry call is not retried again.
            boolean alreadyRetried = !TextUtils.isEmpty(originRequest.header("X-Auth-Retry"));

            // refreshAccessTokenSync blocks this thread until the refresh ends; only on success is
            // the first response closed and replaced.
            if (!alreadyRetried && TokenRefreshHelper.refreshAccessTokenSync(repository, true)) {
                response.close();
                // The Authorization value is read after the refresh, so the retry carries the new
                // token.
                Request newRequest = request.newBuilder()
                        .removeHeader("Accept-Encoding")
                        .header("X-Auth-Retry", "1")
                        .header("Authorization", PreferenceSource.getAuthorization())
                        .build();
                // A network interceptor may proceed only once, so the retry runs as a new call (which
                // adds and undoes its own gzip encoding).
                return detach(ServiceGenerator.httpClient.newCall(newRequest).execute());
            }

            Logger.w(
                    "ApiResponseInterceptor",
                    "token auth failed, force logout, url="
                            + originRequest.url()
                            + ", http="
                            + response.code()
                            + ", alreadyRetried="
                            + alreadyRetried
            );
            // After logout no early return happens: the code falls through to the unwrapping below
            // and returns the original response, rewritten or not.
            repository.forceLogout(AedApplication.getInstance(), false, true);
        }

        // Parse or other failures return the response untouched; because the body was only peeked,
        // it is still readable.
        try {
            JSONObject jsonObject = new JSONObject(responses);
            unwrapResponseData(jsonObject);
            MediaType mediaType = responseBody.contentType();
            // The new body keeps the original media type, but its text is jsonObject re-serialized
            // rather than the server's bytes.
            ResponseBody newResponseBody = ResponseBody.create(mediaType, jsonObject.toString());
            return response.newBuilder()
                    .body(newResponseBody)
                    .build();
        } catch (JSONException e) {
            Logger.e("ApiResponseInterceptor", "JSON parse failed: " + e.getMessage());
            return response;
        } catch (Exception e) {
            Logger.e("ApiResponseInterceptor", "response intercept failed: " + e.getMessage());
            return response;
        }
    }

    /**
     * Used when there is no body text to inspect, so only the HTTP status decides; unlike
     * intercept, it returns the original response right after logout.
     */
    public final Response handleAuthFailure(
            Chain chain,
            Request originRequest,
            Request request,
            Response response
    ) throws IOException {
        if (!retryOnUnauthorized) {
            return response;
        }

        // e.g. a 500 with an empty body is returned as is, with no refresh or logout.
        if (response.code() != 401 && response.code() != 403) {
            return response;
        }

        if (TokenRefreshHelper.isAuthExemptRequest(originRequest.url().toString())) {
            return response;
        }

        AccountRepository repository = new AccountRepository();
        boolean alreadyRetried = !TextUtils.isEmpty(originRequest.header("X-Auth-Retry"));

        if (!alreadyRetried && TokenRefreshHelper.refreshAccessTokenSync(repository, true)) {
            response.close();
            Request newRequest = request.newBuilder()
                    .removeHeader("Accept-Encoding")
                    .header("X-Auth-Retry", "1")
                    .header("Authorization", PreferenceSource.getAuthorization())
                    .build();
            // A network interceptor may proceed only once, so the retry runs as a new call (which
            // adds and undoes its own gzip encoding).
            return detach(ServiceGenerator.httpClient.newCall(newRequest).execute());
        }

        Logger.w(
                "ApiResponseInterceptor",
                "http auth failed, force logout, url="
                        + originRequest.url()
                        + ", http="
                        + response.code()
        );
        repository.forceLogout(AedApplication.getInstance(), false, true);
        return response;
    }

    /** The retried call's response, without the network/cache/prior responses only its own chain may hold. */
    public static Response detach(Response response) {
        return response.newBuilder().networkResponse(null).cacheResponse(null).priorResponse(null).build();
    }

    /**
     * Rewrites "data" in place; an absent or null field, an array or object, any non-string value
     * and the untrimmed placeholder strings "", "{}", "null" and "[]" are left alone.
     */
    public static void unwrapResponseData(JSONObject jsonObject) {
        if (!jsonObject.has("data") || jsonObject.isNull("data")) {
            return;
        }

        Object dataValue = jsonObject.opt("data");
        if (dataValue instanceof JSONArray || dataValue instanceof JSONObject) {
            return;
        }

        if (!(dataValue instanceof String)) {
            return;
        }

        String dataStr = (String) dataValue;
        if (TextUtils.isEmpty(dataStr) || "{}".equals(dataStr) || "null".equals(dataStr) || "[]".equals(dataStr)) {
            return;
        }

        // A string that looks like JSON is parsed first, e.g. data="[1,2]" becomes a JSONArray; if
        // parsing fails, it falls through to decryption.
        String trimmed = dataStr.trim();
        if (trimmed.startsWith("{") || trimmed.startsWith("[")) {
            try {
                if (trimmed.startsWith("[")) {
                    jsonObject.put("data", new JSONArray(trimmed));
                } else {
                    jsonObject.put("data", new JSONObject(trimmed));
                }
                return;
            } catch (JSONException ignored) {
            }
        }

        try {
            // Any other string is treated as AES ciphertext; the decrypted text becomes an array
            // or object when it starts with [ or {, otherwise it is stored untrimmed as a plain
            // string.
            String decryData = EncryptUtil.decryptionAES(dataStr);
            if (TextUtils.isEmpty(decryData)) {
                Logger.e("ApiResponseInterceptor", "decrypt result empty");
                return;
            }

            String decrypted = decryData.trim();
            if (decrypted.startsWith("[")) {
                jsonObject.put("data", new JSONArray(decrypted));
            } else if (decrypted.startsWith("{")) {
                jsonObject.put("data", new JSONObject(decrypted));
            } else {
                jsonObject.put("data", decryData);
            }
        } catch (Exception e) {
            // On any failure, including decrypted text that is not valid JSON, data keeps its
            // original string.
            Logger.e("ApiResponseInterceptor", "AES decrypt failed: " + e.getMessage());
        }
    }
}
