// Stand-in for the GDT (Tencent) ad SDK, which is not served.
package com.qq.e.ads.nativ;

public class ADSize {
    /**
     * This stub drops the width and height, which the SDK's ADSize keeps.
     */
    public ADSize(int width, int height) {
    }
}
