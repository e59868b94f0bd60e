/*
 * Runs each OkHttp exchange first and only then rewrites the response's cache headers from the
 * request's own Cache-Control.
 */
package com.zennora.reader.jinshu.lib_common.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A request that asks for max-age > 0 gets a response cacheable for that long; other responses
 * are left as the server sent them.
 */
public class CacheInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The request goes on unchanged, so this rewrites only what comes back.
        Response response = chain.proceed(request);
        // OkHttp gives -1 when the request sets no max-age, so that case, like 0, returns early.
        int maxAge = request.cacheControl().maxAgeSeconds();
        if (maxAge <= 0) {
            return response;
        }
        return response.newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", "public, max-age=" + maxAge)
                .build();
    }
}
