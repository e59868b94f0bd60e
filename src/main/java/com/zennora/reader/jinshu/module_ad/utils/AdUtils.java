/*
 * Maps ad network ids to display names and parses an ad's permission text, with both returning
 * empty values instead of failing.
 */
package com.zennora.reader.jinshu.module_ad.utils;

import com.zennora.reader.jinshu.module_ad.config.AdConstant;

import org.json.JSONArray;

public class AdUtils {

    /** The name shown as an ad's source; empty for an unknown network. */
    public static String getAdnName(int dspId) {
        AdConstant.DspId dsp = AdConstant.DspId.getEnumById(dspId);
        // An id that getEnumById does not know returns "". A known id outside the four listed
        // cases falls to the default name.
        if (dsp == null) {
            return "";
        }
        switch (dsp) {
            case CSJ:
                return "穿山甲";
            case GDT:
                return "优量汇";
            case KS:
                return "快手";
            case BD:
                return "百度";
            default:
                return "掌上乐游";
        }
    }

    /** The permission list an ad's download info carries (a JSON array); empty if it is none. */
    public static JSONArray getPermissions(String adCode) {
        try {
            // Null, empty or non-array text lands in the catch and yields an empty array.
            return new JSONArray(adCode);
        } catch (Exception e) {
            return new JSONArray();
        }
    }
}
