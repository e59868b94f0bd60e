/*
 * Turns a JSON object holding a "list" array into a history bean whose list can mix two item
 * kinds. Each element is sorted by whether it has a "feed_id" key and then parsed with the class's
 * own Gson.
 */
package com.zennora.reader.jinshu.module_mine.util;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.zennora.reader.jinshu.lib_ui.data.bean.DiscoverItemBean;
import com.zennora.reader.jinshu.module_mine.data.bean.CollectionItemBean;
import com.zennora.reader.jinshu.module_mine.data.bean.HistoryBean;
import com.zennora.reader.jinshu.module_mine.data.bean.HistoryAllBean;

import java.lang.reflect.Type;

public class HistoryListDeserializer implements JsonDeserializer<HistoryBean> {
    /**
     * A plain Gson, so any adapters registered on the outer Gson are not applied to the items.
     */
    public final Gson gson = new Gson();

    @Override
    public HistoryBean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();
        // A missing "list" key makes get return null, and the call then throws
        // NullPointerException.
        JsonArray itemArray = jsonObject.get("list").getAsJsonArray();

        // Only a request for exactly HistoryAllBean.Data builds that subtype; any other target
        // type gets a plain HistoryBean. The list field must already be set up by the bean.
        HistoryBean historyData = typeOfT == HistoryAllBean.Data.class ? new HistoryAllBean.Data() : new HistoryBean();
        for (JsonElement element : itemArray) {
            JsonObject itemJsonObject = element.getAsJsonObject();
            // A "feed_id" key that is present but JSON null still counts, because get returns
            // JsonNull and not null.
            if (itemJsonObject.get("feed_id") != null) {
                historyData.list.add(gson.fromJson(itemJsonObject, DiscoverItemBean.class));
            } else {
                historyData.list.add(gson.fromJson(itemJsonObject, CollectionItemBean.class));
            }
        }

        return historyData;
    }
}
