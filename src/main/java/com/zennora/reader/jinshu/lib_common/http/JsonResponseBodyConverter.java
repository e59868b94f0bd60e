/*
 * Reads a Retrofit response body as text, passes it through JniUtils.a and parses the result with
 * the Gson TypeAdapter. When a non-empty body comes back empty from JniUtils.a, a fixed JSON
 * object with code -2 is parsed in its place, so callers get an error object rather than a parse
 * failure.
 */
package com.zennora.reader.jinshu.lib_common.http;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.zennora.reader.jinshu.lib_common.crypto.JniUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * @describe 服务器返回数据的解密与解析
 */

public class JsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public JsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        String response = null;
        try {
            response = value.string();
            int originalLength = response.length();
            response = JniUtils.a(response);
            // An empty body stays empty and goes to the adapter as it is.
            if (originalLength > 0 && response.isEmpty()) {
                //解密失败
                response = "{\"code\": -2, \"message\": \"decrypt failed\"}";
            }
            return adapter.fromJson(response);
        } catch (Exception e) {
            // Any read or parse failure is logged and rethrown, so the call fails with it.
            LogUtils.e(e.getMessage());
            throw e;
        }
    }
}
