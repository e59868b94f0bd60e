/*
 * Holds a bottom tab's name, image URL and badge state as plain fields with no accessors.
 */
package com.zennora.reader.wangshu.data.bean;

/**
 * @desc 底部tab按钮样式
 */
public class MainBottomTabBean {

    public String tabName;
    private String tabImgUrl;
    public int redDotNum;//红点数字图标，0的话就是没有
    public boolean isDot;//小红点
}
