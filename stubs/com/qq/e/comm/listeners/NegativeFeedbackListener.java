// Stand-in for the GDT (Tencent) ad SDK, which is not served.
package com.qq.e.comm.listeners;

public interface NegativeFeedbackListener {
    void onComplainSuccess();
}
