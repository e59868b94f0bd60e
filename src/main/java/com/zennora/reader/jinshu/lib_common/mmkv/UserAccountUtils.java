/*
 * Keeps the signed-in user's id, tokens, profile fields and membership state in the default MMKV
 * store through MMKVUtils, each under its own fixed key. saveUserInfoAndLoginState writes a whole
 * UserInfo at once. isMember combines the stored member flag and expiry with two values held only
 * in memory, timeOffset and loginElapsedTime, which start at 0 in every process because nothing
 * here persists them.
 */
package com.zennora.reader.jinshu.lib_common.mmkv;

import android.os.SystemClock;
import android.text.TextUtils;

import com.zennora.reader.jinshu.lib_common.data.bean.mine.UserInfo;

public class UserAccountUtils {

    /**
     * timeOffset is subtracted from the expiry in milliseconds, and loginElapsedTime from the
     * current elapsed-realtime clock. With both still 0, the check compares time since boot
     * against the raw expiry.
     */
    public static long timeOffset = 0;
    public static long loginElapsedTime = 0;

    public static void setUserId(String userId) {
        MMKVUtils.getInstance().putString("mmkv_common_key_user_id", userId);
    }

    public static void setToken(String token) {
        MMKVUtils.getInstance().putString("mmkv_common_key_user_token", token);
    }

    public static String getUserId() {
        return MMKVUtils.getInstance().getString("mmkv_common_key_user_id");
    }

    public static String getToken() {
        return MMKVUtils.getInstance().getString("mmkv_common_key_user_token");
    }

    public static String getPrivateKey() {
        return MMKVUtils.getInstance().getString("mmkv_common_key_reader_private_key");
    }

    public static void setNickname(String nickname) {
        MMKVUtils.getInstance().putString("mmkv_common_key_user_nickname", nickname);
    }

    public static void setAvatar(String avatar) {
        MMKVUtils.getInstance().putString("mmkv_common_key_user_avatar", avatar);
    }

    public static String getNickname() {
        return MMKVUtils.getInstance().getString("mmkv_common_key_user_nickname");
    }

    public static String getAvatar() {
        return MMKVUtils.getInstance().getString("mmkv_common_key_user_avatar");
    }

    public static void setPrivateKey(String private_key) {
        MMKVUtils.getInstance().putString("mmkv_common_key_reader_private_key", private_key);
    }

    public static void setH5Token(String token) {
        MMKVUtils.getInstance().putString("mmkv_common_key_user_h5_token",token);
    }

    public static void setAvatarKey(String avatarKey) {
        MMKVUtils.getInstance().putString("mmkv_common_key_user_avatar_key", avatarKey);
    }

    public static String getAvatarKey() {
        return MMKVUtils.getInstance().getString("mmkv_common_key_user_avatar_key");
    }

    /**
     * 保存用户信息
     *
     * @param userInfo
     */
    public static void saveUserInfo(UserInfo userInfo) {
        saveUserInfoAndLoginState(userInfo, true);
    }

    /**
     * 保存用户信息
     *
     * @param userInfo
     * @param isLogin
     */
    public static void saveUserInfoAndLoginState(UserInfo userInfo, boolean isLogin) {
        // A null UserInfo writes nothing, leaving every stored value as it was.
        if (userInfo == null) {
            return;
        }

        UserAccountUtils.setUserId(userInfo.getId());
        UserAccountUtils.setNickname(userInfo.getNickname());
        UserAccountUtils.setAvatar(userInfo.getAvatar());

        UserAccountUtils.setBirthday(userInfo.getBirthday());
        UserAccountUtils.setSex(userInfo.getSex());
        UserAccountUtils.setIntroduce(userInfo.getIntro());
        UserAccountUtils.setPrivateKey(userInfo.getPrivate_key());

        // An empty H5 token is not written, so an earlier one stays stored.
        if (!TextUtils.isEmpty(userInfo.getToken_key_h5())) {
            UserAccountUtils.setH5Token(userInfo.getToken_key_h5());
        }

        // The login flag is written before the membership check, so it is saved even when vip_info
        // is absent. In that case the member flag and expiry keep their earlier values.
        UserAccountUtils.setLoggedIn(isLogin);

        if (userInfo.getVip_info() == null) {
            return;
        }

        // Only is_vip == 1 counts as member. For a non-member the old expiry is left in place,
        // which isMember never reads because the flag is false.
        UserAccountUtils.setMember(userInfo.getVip_info().getIs_vip() == 1);

        if (userInfo.getVip_info() != null && userInfo.getVip_info().getIs_vip() == 1) {
            UserAccountUtils.setMemberExpireTimestamp(userInfo.getVip_info().getVip_endtime());
        }
    }

    public static void setBirthday(String birthday) {
        MMKVUtils.getInstance().putString("mmkv_common_key_user_birthday", birthday);
    }

    public static void setSex(int sex) {
        MMKVUtils.getInstance().putInt("mmkv_common_key_user_sex", sex);
    }

    public static String getBirthday() {
        return MMKVUtils.getInstance().getString("mmkv_common_key_user_birthday");
    }

    /**
     * Returns -1 when no sex was ever stored, from MMKVUtils.getInt's default.
     */
    public static int getSex() {
        return MMKVUtils.getInstance().getInt("mmkv_common_key_user_sex");
    }

    public static void setIntroduce(String introduce) {
        MMKVUtils.getInstance().putString("mmkv_common_key_user_introduce", introduce);
    }

    public static String getIntroduce() {
        return MMKVUtils.getInstance().getString("mmkv_common_key_user_introduce");
    }

    public static Boolean isEnabled() {
        // Returns true without reading any stored value.
        return true;
    }

    public static boolean isLogin() {
        return MMKVUtils.getInstance().getBoolean("mmkv_common_key_is_login", false);
    }

    public static void setLoggedIn(Boolean isLogin) {
        MMKVUtils.getInstance().putBoolean("mmkv_common_key_is_login", isLogin);
    }

    public static void setMember(Boolean isMember) {
        MMKVUtils.getInstance().putBoolean("mmkv_common_key_is_member", isMember);
    }

    public static void setServerDeviceId(String deviceId) {
        MMKVUtils.getInstance().putString("mmkv_common_key_server_device_id", deviceId);
    }

    public static void setChargeVipNeedLogin(Boolean chargeVipNeedLogin) {
        MMKVUtils.getInstance().putBoolean("mmkv_common_key_charge_vip_need_login", chargeVipNeedLogin);
    }

    public static void setMemberExpireTimestamp(long expireTimestamp) {
        MMKVUtils.getInstance().putLong("mmkv_common_key_member_expire_timestamp", expireTimestamp);
    }

    public static Boolean isChargeVipNeedLogin() {
        return MMKVUtils.getInstance().getBoolean("mmkv_common_key_charge_vip_need_login", false);
    }

    public static String getServerDeviceId() {
        return MMKVUtils.getInstance().getString("mmkv_common_key_server_device_id");
    }
    public static long getMemberExpireTimestamp() {
        return MMKVUtils.getInstance().getLong("mmkv_common_key_member_expire_timestamp");
    }

    //是否为VIP的逻辑做处理
    public static Boolean isMember() {
        boolean isMember = MMKVUtils.getInstance().getBoolean("mmkv_common_key_is_member", false);
        // For a stored member, the check below compares milliseconds since the recorded login
        // elapsed time with the expiry, read as seconds and scaled by 1000, minus timeOffset.
        // Example: loginElapsedTime 5000 and elapsedRealtime 65000 give 60000; expiry 100 and
        // timeOffset 30000 give 100000 - 30000 = 70000. Since 60000 is not greater, the user is
        // still a member.
        if (!isMember) {
            return false;
        }
        //现在到开机的时间 > 会员过期时间
        long offsetTime = SystemClock.elapsedRealtime() - UserAccountUtils.getLoginElapsedTime();
        //如果当前时间大于VIP过期时间,那么返回的是会员到期,并且本地记录的会员是为false
        if (offsetTime > getMemberExpireTimestamp()*1000 - getTimeOffset()) {
            // Expiry clears the stored flag, so later calls return false early until a save with
            // is_vip == 1 sets it again.
            setMember(false);
            return false;
        }
        return true;    }
    public static long getLoginElapsedTime() {
        return loginElapsedTime;
    }

    public static void setLoginElapsedTime(long loginElapsedTime) {
        UserAccountUtils.loginElapsedTime = loginElapsedTime;
    }
    public static long getTimeOffset() {
        return timeOffset;
    }

    public static void setTimeOffset(long timeOffset) {
        UserAccountUtils.timeOffset = timeOffset;
    }
}
