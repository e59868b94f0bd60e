/*
 * Holds one hot word read from the JSON key item. There is no setter, so only deserialisation
 * fills it.
 */
package com.zennora.reader.jinshu.module_search.data;

import com.google.gson.annotations.SerializedName;

/** One hot word of the "guess you like" list. */
public class SearchGuessBean {
    @SerializedName("item")
    private String item;

    public String getItem() {
        return item;
    }
}
