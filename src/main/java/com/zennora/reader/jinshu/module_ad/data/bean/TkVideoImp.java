/*
 * Parses one video impression tracking entry from JSON: a time under "t" (-1 when missing) and a
 * list of URLs under "url".
 */
package com.zennora.reader.jinshu.module_ad.data.bean;

import com.zennora.reader.jinshu.module_ad.utils.AdLogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TkVideoImp {
    public int time = -1;
    public List<String> tk_video_imp = new ArrayList<>();

    public TkVideoImp(JSONObject jo) {
        time = jo.optInt("t", -1);

        try {
            // A missing or non-array "url", or an unreadable element, is logged; URLs read before
            // the failure stay in the list.
            JSONArray urls = jo.getJSONArray("url");
            for (int i = 0; i < urls.length(); i++) {
                tk_video_imp.add(urls.getString(i));
            }
        } catch (JSONException e) {
            AdLogUtils.logThrowableWithStack(e);
        }
    }
}
