/*
 * Read-only Gson model of the profile reply. The fields keep the JSON's snake_case names because
 * there are no SerializedName annotations, so renaming a field breaks parsing. vip_info nests the
 * VIP status as a VipInfoBean.
 */
package com.zennora.reader.jinshu.lib_common.data.bean.mine;

import com.zennora.reader.jinshu.lib_common.data.bean.pay.VipInfoBean;

/**
 * The signed-in user's profile.
 */
public class UserInfo {
    private String id;
    private String nickname;
    private String avatar;
    /**
     * A primitive int, so a missing key reads as 0.
     */
    private int sex;
    private String birthday;
    private String intro;
    private String private_key;
    private String token_key_h5;
    private VipInfoBean vip_info;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getIntro() {
        return intro;
    }

    public String getPrivate_key() {
        return private_key;
    }

    public String getToken_key_h5() {
        return token_key_h5;
    }

    public VipInfoBean getVip_info() {
        return vip_info;
    }
}
