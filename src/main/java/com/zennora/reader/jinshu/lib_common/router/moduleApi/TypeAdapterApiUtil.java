/*
 * Gathers module Gson type adapters for the API client's Gson builder, and always returns a new
 * list that the caller may change.
 */
package com.zennora.reader.jinshu.lib_common.router.moduleApi;

import android.util.Pair;

import com.zennora.reader.jinshu.lib_common.router.RouterHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The module type adapters for the API client's Gson; empty when no module provides one.
 */
public class TypeAdapterApiUtil {

    public static List<Pair<Type, Object>> getTypeAdapters() {
        List<Pair<Type, Object>> adapters = new ArrayList<>();
        TypeAdapterApi api = RouterHelper.getInstance().navigation(TypeAdapterApi.class);
        // A provider that returns null adds nothing, so there is at most one entry.
        if (api != null && api.getTypeAdapter() != null) {
            adapters.add(api.getTypeAdapter());
        }
        return adapters;
    }
}
