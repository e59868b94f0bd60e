/*
 * Null-tolerant helpers for org.json. The getters return a new empty array or object instead of
 * null when the key is missing or holds another type. putJsonSafely returns false instead of
 * throwing.
 */
package com.zennora.reader.jinshu.module_ad.utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdJSONUtil {

    public static JSONArray getJsonArrayOrEmpty(JSONObject object, String name) {
        JSONArray array = object.optJSONArray(name);
        if (array == null) {
            return new JSONArray();
        }
        return array;
    }

    public static JSONObject getJsonObjectOrEmpty(JSONObject object, String name) {
        JSONObject returnObject = object.optJSONObject(name);
        if (returnObject == null) {
            return new JSONObject();
        }
        return returnObject;
    }

    public static boolean putJsonSafely(JSONObject object, String name, Object value) {
        try {
            // Any Throwable is caught, e.g. the JSONException org.json raises for a null name or a
            // NaN number.
            object.put(name, value);
        } catch (Throwable t) {
            return false;
        }
        return true;
    }
}
