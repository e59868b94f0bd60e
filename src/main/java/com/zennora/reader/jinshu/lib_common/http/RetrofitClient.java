/*
 * Builds two Retrofit stacks on OkHttp, release and debug, once each through the nested holder,
 * and stores them in the static client/retrofit and debugClient/debugRetrofit fields. Both use the
 * same interceptors, timeouts, pool and JSON converter, and differ in logging level and callback
 * executor. createService and createDebugService read those statics, so each binds its proxy to
 * the matching stack whichever instance it is called on.
 */
package com.zennora.reader.jinshu.lib_common.http;

import android.text.TextUtils;

import com.zennora.reader.jinshu.lib_common.utils.HttpsUtils;

import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitClient {

    /**
     * Fallback when a constructor receives an empty URL; it ends in a slash, as Retrofit's builder
     * requires.
     */
    public static String baseUrl = "https://api.books.example/";

    public static OkHttpClient client;

    public static OkHttpClient debugClient;

    public static Retrofit retrofit;
    public static Retrofit debugRetrofit;

    /**
     * Read when each client is built: the map held here at that moment goes to BaseInterceptor, so
     * assigning a new map later does not reach clients already built.
     */
    public static HashMap<String, String> headers;

    public static RetrofitClient getInstance() {
        return SingletonHolder.getInstance();
    }

    public static RetrofitClient getDebugInstance() {
        return SingletonHolder.getDebugInstance();
    }

    public static class SingletonHolder {

        /**
         * Initializing the holder runs both field initializers, so the first call to either getter
         * builds the release and debug stacks together.
         */
        public static RetrofitClient instance = new RetrofitClient();

        public static RetrofitClient debugInstance = new RetrofitClient(baseUrl, true);

        public static RetrofitClient getInstance() {
            return instance;
        }

        public static RetrofitClient getDebugInstance() {
            return debugInstance;
        }
    }

    public <T> T createService(Class<T> apiService) {
        if (apiService == null) {
            throw new RuntimeException("Api service is null!");
        }
        return retrofit.create(apiService);
    }

    public <T> T createDebugService(Class<T> apiService) {
        if (apiService == null) {
            throw new RuntimeException("Api service is null!");
        }
        return debugRetrofit.create(apiService);
    }

    private RetrofitClient() {
        this(baseUrl, false);
    }

    private RetrofitClient(String baseUrl, boolean debug) {
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = RetrofitClient.baseUrl;
        }

        HttpsUtils.SSLParams sslParams = HttpsUtils.getSslSocketFactory();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        if (debug) {
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
            // HEADERS logs request and response lines with their headers but no bodies. The logger
            // is added after BaseInterceptor and CacheInterceptor, so it sees each request as
            // those two leave it. The pool keeps up to 8 idle connections for 15 seconds, and the
            // read timeout stays at OkHttp's default.
            debugClient = new OkHttpClient.Builder()
                    .addInterceptor(new BaseInterceptor(headers))
                    .addInterceptor(new CacheInterceptor())
                    .sslSocketFactory(sslParams.sslSocketFactory, sslParams.trustManager)
                    .addInterceptor(loggingInterceptor)
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .connectionPool(new ConnectionPool(8, 15, TimeUnit.SECONDS))
                    .build();

            // The cached thread pool runs callbacks of plain Call.enqueue requests on worker
            // threads. The release Retrofit sets no executor, so its callbacks use Retrofit's
            // Android default, the main thread.
            debugRetrofit = new Retrofit.Builder()
                    .client(debugClient)
                    .addConverterFactory(RsaJsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .baseUrl(baseUrl)
                    .callbackExecutor(Executors.newCachedThreadPool())
                    .build();
        }else {
            // Release builds log nothing.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            client = new OkHttpClient.Builder()
                    .addInterceptor(new BaseInterceptor(headers))
                    .addInterceptor(new CacheInterceptor())
                    .sslSocketFactory(sslParams.sslSocketFactory, sslParams.trustManager)
                    .addInterceptor(loggingInterceptor)
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .connectionPool(new ConnectionPool(8, 15, TimeUnit.SECONDS))
                    .build();
            retrofit = new Retrofit.Builder()
                    .client(client)
                    .addConverterFactory(RsaJsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .baseUrl(baseUrl)
                    .build();
        }
    }

}
