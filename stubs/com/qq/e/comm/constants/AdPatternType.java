// Stand-in for the GDT (Tencent) ad SDK, which is not served.
package com.qq.e.comm.constants;

public final class AdPatternType {
    public static final int NATIVE_VIDEO = 2;
}
