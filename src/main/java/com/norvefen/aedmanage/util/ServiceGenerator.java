/*
 * Holds one shared OkHttpClient and builds Retrofit services on it that parse JSON with FastJson
 * and return RxJava 2 types. init builds that client with request logging, a network interceptor,
 * a token authenticator, a 15 s connect timeout and a 20 s read timeout. init must run before
 * createService, which otherwise logs a warning and returns null. Each createService call builds a
 * new Retrofit instance.
 */
package com.norvefen.aedmanage.util;

import android.content.Context;

import com.baronzhang.retrofit2.converter.FastJsonConverterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import unnamed.ActivityChooserLogger;

/**
 * @Description 服务请求工具类
 */
public class ServiceGenerator {

    private static final long CONNECT_TIMEOUT = 15L;
    private static final long READ_TIMEOUT = 20L;
    private static final String RELEASE_BASE_URL = "https://app-backend.example/api/";

    public static OkHttpClient httpClient;

    public static void init(Context appCtx) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        /* 打印http请求日志 */
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(log -> {
            ActivityChooserLogger.i(log, true);
        });
        HttpLoggingInterceptor.Level level;
        // Bodies are logged only when Logger.isEnabled() is true; at level NONE the interceptor
        // passes requests through untouched.
        if (Logger.isEnabled()) {
            level = HttpLoggingInterceptor.Level.BODY;
        } else {
            level = HttpLoggingInterceptor.Level.NONE;
        }

        logging.setLevel(level);
        // As an application interceptor, the logger sees each call once, while the network
        // interceptor added next sees each request that actually goes over the network.
        builder.addInterceptor(logging);
        /*网络拦截器*/
        builder.addNetworkInterceptor(ApiResponseInterceptor.withUnauthorizedRetry());

        //Authenticator
        builder.authenticator(new TokenAuthenticator(appCtx.getApplicationContext()));

        builder.connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS);
        httpClient = builder.build();
    }

    public static <S> S createService(Class<S> serviceClass) {
        return createService(getApiBaseUrl(), serviceClass);
    }

    public static String getApiBaseUrl() {
        // When the system property aed.baseUrl is set, it replaces the release URL for every
        // createService(Class) call.
        return System.getProperty("aed.baseUrl", RELEASE_BASE_URL);
    }

    /**
     * Retrofit requires a url with path segments to end in "/", as RELEASE_BASE_URL does.
     */
    public static <S> S createService(String url, Class<S> serviceClass) {
        if (httpClient != null) {
            Retrofit.Builder builder = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(FastJsonConverterFactory.create())
                    //RxJava Call adapter
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create());

            //配置okhttpclient
            builder.client(httpClient);
            return builder.build().create(serviceClass);
        } else {
            ActivityChooserLogger.w("ServiceGenerator.init() must be called first");
            return null;
        }
    }
}
