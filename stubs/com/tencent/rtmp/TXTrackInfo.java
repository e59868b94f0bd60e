// Stand-in for the Tencent player SDK (LiteAV), which is not served: a subtitle/audio track entry.
package com.tencent.rtmp;

public class TXTrackInfo {
    public int trackIndex;
    public String name;
}
