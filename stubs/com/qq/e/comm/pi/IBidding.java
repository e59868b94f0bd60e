// Stand-in for the GDT (Tencent) ad SDK, which is not served.
package com.qq.e.comm.pi;

public interface IBidding {
    void sendWinNotification(int price);

    void sendLossNotification(int price, int reason, String adnId);
}
