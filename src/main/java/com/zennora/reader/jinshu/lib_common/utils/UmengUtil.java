/*
 * Sends Umeng analytics events and exposes the device identifiers Umeng supplies. The statistics
 * methods build a map of string fields, putting "--" in place of empty values, log it as JSON and
 * pass it to onEvent. The OAID is fetched asynchronously and kept in a static field, so getOaid
 * returns an empty string until the callback has stored it.
 */
package com.zennora.reader.jinshu.lib_common.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.zennora.reader.jinshu.lib_common.ReaderApplication;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class UmengUtil {

    /**
     * Turns each value into its string form, so nested objects and arrays arrive as JSON text. A
     * null input gives an empty map. If an exception occurs, the entries copied before it are
     * kept.
     */
    public static HashMap<String, Object> jsonToMap(JSONObject jsonObject) {
        HashMap<String, Object> resultMap = new HashMap<>();
        if (jsonObject == null) {
            return resultMap;
        }
        try {
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                resultMap.put(key, jsonObject.get(key).toString());
            }
        } catch (Throwable ex) {
        }
        return resultMap;
    }
    public static String oaid;
    /**
     * On a miss this returns "" right away and starts a fetch whose callback stores the value, so
     * later calls can return it.
     */
    public  static String getOaid(){
        if (!StringUtils.isEmpty(oaid)) {
            return oaid;
        } else {
            UMConfigure.getOaid(ReaderApplication.getInstance(), oaid -> UmengUtil.setOaid(oaid));
        }
        return "";
    }

    public static void setOaid(String oaid){
        UmengUtil.oaid = oaid;
    }

    /** The Umeng device id (UMID); empty until Umeng has made one. */
    public static String getUmengId() {
        String umid = UMConfigure.getUMIDString(ReaderApplication.getInstance());
        return umid == null ? "" : umid;
    }

    /**
     * 自定义事件统计
     * @param key   事件标签（如:wkr27010101）
     * @param extSourceId  客户端上报融合标识
     * @param pageCode 业务页面唯一标识（如: wkr2701）
     * @param posCode 控件位置编码（如: wkr270102）
     * @param startTime 事件上报时间戳
     * @param params 扩展字段
     */
    public static void statCustomEvent(String  key,String extSourceId,String pageCode,String posCode,long startTime, JSONObject params){
        // The fixed keys are put after the params are copied, so they overwrite any param with the
        // same name.
        HashMap<String, Object> map = jsonToMap(params);
        map.put("extsourceid", TextUtils.isEmpty(extSourceId)?"--":extSourceId);    //客户端上报融合标识
        map.put("pagecode", TextUtils.isEmpty(pageCode)?"--":pageCode);    //业务页面id
        map.put("poscode", TextUtils.isEmpty(posCode)?"--":posCode);   //位置id（非必传）
        // The timestamp is sent as a string, like every other value.
        map.put("starttime", startTime + "");   //事件上报时间戳
        LogUtils.d("UmengUtilOak","on app custom stat: "+key+" \n"+new Gson().toJson(map));
        onEvent(key, map);
    }

    /**
     * 日活跃度统计
     * @param pageCode 业务页面id
     * @param startTime　启动时间戳
     * @param extSourceId　客户端上报融合标识
     */
    public static void statDayActive(String pageCode,long startTime,String extSourceId){
        HashMap<String, Object> map = new HashMap<>();
        map.put("pagecode", TextUtils.isEmpty(pageCode)?"--":pageCode);    //业务页面id
        map.put("starttime", startTime + "");   //启动时间戳
        map.put("extsourceid", TextUtils.isEmpty(extSourceId)?"--":extSourceId);    //客户端上报融合标识
        LogUtils.d("UmengUtilOak","on day active user: wkr270106 \n"+new Gson().toJson(map));
        // The event key here is fixed and does not come from the caller.
        onEvent("wkr270106", map);
    }

    public static void onEvent(String key, Map< String, Object > map) {
        MobclickAgent.onEventObject(ReaderApplication.getInstance(), key, map);
    }
}
