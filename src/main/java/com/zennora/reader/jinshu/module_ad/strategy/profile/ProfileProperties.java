/*
 * Keeps the strategy profile as one JSONObject, loaded from a file in the app's files dir when
 * built and replaced by saveProfile(). All lookups read that in-memory copy. getMapSlotId turns a
 * slot id plus an AB group into a mapped slot id, and getDspAdSlotInfo turns that mapped id into
 * an AdSlotInfo, so callers use them in that order. Missing keys give empty lists or null rather
 * than exceptions.
 */
package com.zennora.reader.jinshu.module_ad.strategy.profile;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zennora.reader.jinshu.module_ad.data.bean.AdSlotInfo;
import com.zennora.reader.jinshu.module_ad.data.bean.AppKeyInfo;
import com.zennora.reader.jinshu.module_ad.data.bean.DspAdSlot;
import com.zennora.reader.jinshu.module_ad.utils.AdFileUtils;
import com.zennora.reader.jinshu.module_ad.utils.AdLogUtils;
import com.zennora.reader.jinshu.module_ad.utils.AdPathUtils;
import com.zennora.reader.jinshu.module_ad.utils.AdUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The strategy profile sent by the backend (ProfileObtain), kept in a file of the SDK dir:
 * {"app_keys":[{"di":8,"ak":"..."}], "mock_dsp_ids":[..],
 *  "slots":[{"slot_id":"1","ab":"","map_slot_id":"..","count":1,"req_mode":8,"req_timeout":3000,
 *            "dsp_slots":[DspAdSlot..],"reserved":DspAdSlot}]}
 */
public class ProfileProperties {
    private static final Gson GSON = new Gson();
    private final File mFile;
    private JSONObject mProfile;

    public ProfileProperties(Context context) {
        // SDK_DIR_NAME is joined directly to "profile.json", so any separator must come from that
        // constant.
        mFile = new File(context.getFilesDir(), AdPathUtils.SDK_DIR_NAME + "profile.json");
        // A missing file or invalid JSON falls into the catch and leaves an empty profile.
        try {
            mProfile = new JSONObject(AdFileUtils.readFileToString(mFile));
        } catch (Exception e) {
            mProfile = new JSONObject();
        }
    }

    public ProfileProperties(String reqId) {
        this(AdUtil.getContext());
        AdLogUtils.logDebug("策略配置 reqId:" + reqId + " slots:" + getSlots().length());
    }

    public void saveProfile(String profile) {
        try {
            // The text is parsed before it is written, so invalid JSON leaves both memory and file
            // unchanged. If only the write fails, memory holds the new profile while the file
            // keeps the old one.
            mProfile = new JSONObject(profile);
            AdFileUtils.writeFile(mFile, profile);
        } catch (Exception e) {
            AdLogUtils.logErrorMessage("策略配置保存失败: " + e.getMessage());
        }
    }

    public List<AppKeyInfo> getAppKeyList() {
        List<AppKeyInfo> list = new ArrayList<>();
        JSONArray keys = mProfile.optJSONArray("app_keys");
        for (int i = 0; keys != null && i < keys.length(); i++) {
            list.add(new AppKeyInfo(keys.optJSONObject(i)));
        }
        return list;
    }

    public List<Integer> getMockDspIdList() {
        List<Integer> list = new ArrayList<>();
        JSONArray ids = mProfile.optJSONArray("mock_dsp_ids");
        for (int i = 0; ids != null && i < ids.length(); i++) {
            // optInt gives 0 for a non-numeric entry, so [3, "x", 5] yields [3, 0, 5].
            list.add(ids.optInt(i));
        }
        return list;
    }

    /**
     * The entry of the slot for this AB group, else the slot's entry without a group.
     */
    public String getMapSlotId(String slotId, String abExtra) {
        // An entry whose "ab" equals abExtra returns at once, and only the first entry with an
        // empty "ab" is kept as fallback. For example, {1,"","A"} and {1,"b2","B"} give "B" for
        // "b2" and "A" for "c"; an unknown id gives null.
        String fallback = null;
        JSONArray slots = getSlots();
        for (int i = 0; i < slots.length(); i++) {
            JSONObject slot = slots.optJSONObject(i);
            if (!TextUtils.equals(slotId, slot.optString("slot_id"))) {
                continue;
            }
            String ab = slot.optString("ab");
            if (!TextUtils.isEmpty(abExtra) && abExtra.equals(ab)) {
                return slot.optString("map_slot_id");
            }
            if (TextUtils.isEmpty(ab) && fallback == null) {
                fallback = slot.optString("map_slot_id");
            }
        }
        return fallback;
    }

    public AdSlotInfo getDspAdSlotInfo(String mapSlotId) {
        JSONArray slots = getSlots();
        for (int i = 0; i < slots.length(); i++) {
            JSONObject slot = slots.optJSONObject(i);
            // A null or empty mapSlotId skips every entry and returns null; otherwise the first
            // matching entry wins.
            if (TextUtils.isEmpty(mapSlotId) || !mapSlotId.equals(slot.optString("map_slot_id"))) {
                continue;
            }
            AdSlotInfo info = new AdSlotInfo();
            info.setSlotId(mapSlotId);
            // A missing count defaults to 1, while req_mode and req_timeout default to 0.
            info.setCount(slot.optInt("count", 1));
            info.setReqMode(slot.optInt("req_mode"));
            info.setReqTimeout(slot.optInt("req_timeout"));
            List<DspAdSlot> dspSlots = new ArrayList<>();
            JSONArray array = slot.optJSONArray("dsp_slots");
            for (int j = 0; array != null && j < array.length(); j++) {
                dspSlots.add(GSON.fromJson(array.optJSONObject(j).toString(), DspAdSlot.class));
            }
            info.setAdSlots(dspSlots);
            JSONObject reserved = slot.optJSONObject("reserved");
            if (reserved != null) {
                info.setReservedPlAdSlot(GSON.fromJson(reserved.toString(), DspAdSlot.class));
            }
            return info;
        }
        return null;
    }

    private JSONArray getSlots() {
        JSONArray slots = mProfile.optJSONArray("slots");
        // Never returns null, so the loops simply run zero times when "slots" is missing.
        return slots != null ? slots : new JSONArray();
    }
}
