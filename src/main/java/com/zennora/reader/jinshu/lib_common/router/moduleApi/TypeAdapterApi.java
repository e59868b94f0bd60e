/*
 * A module implements this to give the API client's Gson one type adapter, as a pair of type and
 * adapter object.
 */
package com.zennora.reader.jinshu.lib_common.router.moduleApi;

import android.util.Pair;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.lang.reflect.Type;

/**
 * A Gson type adapter a module adds to the API client (implemented by module_mine TypeAdapterApiImpl).
 */
public interface TypeAdapterApi extends IProvider {

    Pair<Type, Object> getTypeAdapter();
}
