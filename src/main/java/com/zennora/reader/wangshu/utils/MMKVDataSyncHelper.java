/*
 * Moves each stored int whose key contains the last-play-order prefix and is shorter than 40
 * characters to the same key with "_" and the current user id appended, then removes the old key.
 * For example, "mmvk_key_ws_lastplayorder_12" is copied to "mmvk_key_ws_lastplayorder_12_" plus
 * the user id.
 */
package com.zennora.reader.wangshu.utils;

import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;

import java.util.List;

/**
 * mmkv 数据同步的迁移任务
 */
public class MMKVDataSyncHelper {
    public static void migrateLastPlayOrder() {
        List<String> mmkvKeys = MMKVUtils.getInstance().getAllKeys();
        if (CollectionUtils.isNotEmpty(mmkvKeys)) {
            for (String key : mmkvKeys) {
                //旧有保存的key，带/不带类型后缀,先取出并存储到新key，并将旧key清除掉
                if (key.contains("mmvk_key_ws_lastplayorder_") && key.length() < 40) {
                    int order = MMKVUtils.getInstance().getInt(key);
                    MMKVUtils.getInstance().putInt(key + "_" + UserAccountUtils.getUserId(), order);
                    MMKVUtils.getInstance().remove(key);
                }
            }
        }
    }
}
