/*
 * Registered as a router service, it hands out the HistoryBean type paired with
 * HistoryListDeserializer, so a caller can register that deserializer for history data. init keeps
 * no state.
 */
package com.zennora.reader.jinshu.module_mine.api;

import android.content.Context;
import android.util.Pair;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.TypeAdapterApi;
import com.zennora.reader.jinshu.module_mine.data.bean.HistoryBean;
import com.zennora.reader.jinshu.module_mine.util.HistoryListDeserializer;

import java.lang.reflect.Type;

@Route(path = "/mine/moduleApiImpl")
public class TypeAdapterApiImpl implements TypeAdapterApi {

    @Override
    public void init(Context context) {
    }

    @Override
    public Pair<Type,Object> getTypeAdapter() {
        // Builds a new deserializer instance on every call.
        return new Pair<>(HistoryBean.class, new HistoryListDeserializer());
    }

}
