/*
 * Supplies Retrofit with Gson-based converters for request and response bodies, using a Gson that
 * carries every type adapter listed by TypeAdapterApiUtil. Both converter methods look up the
 * adapter for the requested type and wrap it in JsonRequestBodyConverter or
 * JsonResponseBodyConverter.
 */
package com.zennora.reader.jinshu.lib_common.http;

import android.util.Pair;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.TypeAdapterApiUtil;

import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class RsaJsonConverterFactory extends Converter.Factory {

    public final Gson gson;

    public static RsaJsonConverterFactory create() {
        return new RsaJsonConverterFactory(createGson());
    }

    public static Gson createGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();

        // Each pair maps a Type (first) to an adapter object (second). Gson's registerTypeAdapter
        // rejects a second that is not a serializer, deserializer, instance creator or
        // TypeAdapter.
        for (Pair typeAdapter : TypeAdapterApiUtil.getTypeAdapters()) {
            gsonBuilder.registerTypeAdapter((Type) typeAdapter.first, typeAdapter.second);
        }
        return gsonBuilder.create();
    }

    public RsaJsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Nullable
    @Override
    public Converter<?, RequestBody> requestBodyConverter(
            Type type,
            Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations,
            Retrofit retrofit
    ) {
        // Neither method returns null, so this factory claims every body type, and a converter
        // factory added after it would never be asked.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new JsonRequestBodyConverter<>(gson, adapter);
    }

    @Nullable
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(
            Type type,
            Annotation[] annotations,
            Retrofit retrofit
    ) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new JsonResponseBodyConverter<>(gson, adapter);
    }
}
