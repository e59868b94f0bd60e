// Stand-in for the GDT (Tencent) ad SDK, which is not served.
package com.qq.e.ads;

/** Base of the ads that take part in bidding; a stand-in ad has no price to settle. */
public abstract class LiteAbstractAD implements com.qq.e.comm.pi.IBidding {
    /**
     * Bid results go nowhere in this stub, while the SDK reports them.
     */
    @Override
    public void sendWinNotification(int price) {
    }

    @Override
    public void sendLossNotification(int price, int reason, String adnId) {
    }

    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return "-1";
    }
}
