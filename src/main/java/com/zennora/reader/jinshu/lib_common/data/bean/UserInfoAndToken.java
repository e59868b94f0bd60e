/*
 * Pairs the login token DataBean with the UserInfo, so both travel as one value; either stays null
 * until its setter is called.
 */
package com.zennora.reader.jinshu.lib_common.data.bean;

import com.zennora.reader.jinshu.lib_common.data.bean.mine.UserInfo;

/**
 * Result of a login: the token reply and the user info fetched after it.
 */
public class UserInfoAndToken {
    private LoginRespBean.DataBean tokenInfo;
    private UserInfo userInfo;

    public LoginRespBean.DataBean getTokenInfo() {
        return tokenInfo;
    }

    public void setTokenInfo(LoginRespBean.DataBean tokenInfo) {
        this.tokenInfo = tokenInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
