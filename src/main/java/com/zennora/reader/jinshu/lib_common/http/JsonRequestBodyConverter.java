/*
 * Serialises a Retrofit request object to a UTF-8 JSON RequestBody with the given Gson
 * TypeAdapter, writing through a JsonWriter into an in-memory okio Buffer. Any serialisation
 * failure is swallowed and an empty JSON-typed body is sent instead, so the request still goes
 * out.
 */
package com.zennora.reader.jinshu.lib_common.http;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

/**
 * @describe 将请求对象序列化为 JSON 请求体
 */

@SuppressWarnings("ConstantConditions")
public class JsonRequestBodyConverter<T> implements Converter<T, RequestBody> {

    public static final MediaType mediaType = MediaType.parse("application/json; charset=UTF-8");
    public static final Charset utf8Charset = Charset.forName("UTF-8");
    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public JsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) {
        try {
            Buffer buffer = new Buffer();
            Writer writer = new OutputStreamWriter(buffer.outputStream(), utf8Charset);
            JsonWriter jsonWriter = gson.newJsonWriter(writer);
            adapter.write(jsonWriter, value);
            // Closing the JsonWriter flushes the OutputStreamWriter into the buffer; reading the
            // buffer before this could miss buffered characters.
            jsonWriter.close();
            return RequestBody.create(buffer.readByteString(), mediaType);
        } catch (Exception e) {
            return RequestBody.create("", mediaType);
        }
    }
}
