// Stand-in for the Elbebex push SDK (not served): the options as stored, with the device/user hash ids.
package com.elbebex.push;

public class WkPushOption extends PushOption {
    private String dhid;
    private String uhid;
    private int supportPush;

    public String getDHID() { return dhid; }
    public void setDHID(String dhid) { this.dhid = dhid; }
    public String getUHID() { return uhid; }
    public void setUHID(String uhid) { this.uhid = uhid; }
    public void setSupportPush(int supportPush) { this.supportPush = supportPush; }
}
