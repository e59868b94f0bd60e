// Stand-in for the Elbebex push SDK (not served): the start options.
package com.elbebex.push;

public class PushOption {
    private String appId;
    private String aeskey;
    private String aesiv;
    private String md5key;
    private String channel;
    private String origChanId;
    private String appDeviceId;

    public String getAppId() { return appId; }
    public void setAppId(String appId) { this.appId = appId; }
    public String getAeskey() { return aeskey; }
    public void setAeskey(String aeskey) { this.aeskey = aeskey; }
    public String getAesiv() { return aesiv; }
    public void setAesiv(String aesiv) { this.aesiv = aesiv; }
    public String getMd5key() { return md5key; }
    public void setMd5key(String md5key) { this.md5key = md5key; }
    public String getChannel() { return channel; }
    public void setChannel(String channel) { this.channel = channel; }
    public String getOrigChanId() { return origChanId; }
    public void setOrigChanId(String origChanId) { this.origChanId = origChanId; }
    public String getAppDeviceId() { return appDeviceId; }
    public void setAppDeviceId(String appDeviceId) { this.appDeviceId = appDeviceId; }
}
