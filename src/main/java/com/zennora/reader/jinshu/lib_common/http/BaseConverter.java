/*
 * A Retrofit converter that always returns null; subclasses can share the static Gson instance.
 */
package com.zennora.reader.jinshu.lib_common.http;

import com.google.gson.Gson;

import retrofit2.Converter;

/**
 * 占位转换器，不做任何转换
 *
 * @param <F>
 * @param <T>
 */
public class BaseConverter<F, T> implements Converter<F, T> {

    public static Gson gson = new Gson();

    @Override
    public T convert(F f) {
        return null;
    }
}
