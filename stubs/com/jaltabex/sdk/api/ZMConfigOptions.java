// Stand-in for the ZMData analytics SDK's options, which are not served: report URL, ids, flush
// interval and the device fields the SDK collects itself.
package com.jaltabex.sdk.api;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class ZMConfigOptions {
    public final String reportUrl;
    public final String appId;
    public final String pid;
    public final String channelId;
    public final long flushTime;
    public final boolean debug;
    /**
     * Only records which device fields were switched on; nothing here collects them, whereas the
     * real SDK gathers and reports each enabled field.
     */
    final Set<String> enabled;

    ZMConfigOptions(Builder b) {
        reportUrl = b.reportUrl;
        appId = b.appId;
        pid = b.pid;
        channelId = b.channelId;
        flushTime = b.flushTime;
        debug = b.debug;
        enabled = b.enabled;
    }

    public static class Builder {
        private String reportUrl;
        private String appId;
        private final String pid;
        private String channelId;
        private long flushTime = 15000;
        private boolean debug;
        private final Set<String> enabled = new HashSet<>();

        public Builder(Context context) {
            pid = context.getPackageName();
        }

        public Builder setReportUrl(String url) { reportUrl = url; return this; }
        public Builder setCdaAppId(String id) { appId = id; return this; }
        public Builder setChannelId(String id) { channelId = id; return this; }
        public Builder setFlushTime(long ms) { flushTime = ms; return this; }
        public Builder enableDebug(boolean on) { debug = on; return this; }

        private Builder enable(String field, boolean on) {
            if (on) enabled.add(field); else enabled.remove(field);
            return this;
        }

        public Builder enableCarrier(boolean on) { return enable("carrier", on); }
        public Builder enableNetWorkTypeEnable(boolean on) { return enable("netWorkType", on); }
        public Builder enableBrand(boolean on) { return enable("brand", on); }
        public Builder enableModel(boolean on) { return enable("model", on); }
        public Builder enableProduct(boolean on) { return enable("product", on); }
        public Builder enableManufactuer(boolean on) { return enable("manufacturer", on); }
        public Builder enableBoard(boolean on) { return enable("board", on); }
        public Builder enableCpuAbi(boolean on) { return enable("cpuAbi", on); }
        public Builder enableDevice(boolean on) { return enable("device", on); }
        public Builder enableDisplay(boolean on) { return enable("display", on); }
        public Builder enableHost(boolean on) { return enable("host", on); }
        public Builder enableId(boolean on) { return enable("id", on); }
        public Builder enableTags(boolean on) { return enable("tags", on); }
        public Builder enableType(boolean on) { return enable("type", on); }
        public Builder enableUser(boolean on) { return enable("user", on); }
        public Builder enableResolution(boolean on) { return enable("resolution", on); }
        public Builder enableOS(boolean on) { return enable("os", on); }
        public Builder enableOSVersion(boolean on) { return enable("osVersion", on); }
        public Builder enableLanguage(boolean on) { return enable("language", on); }
        public Builder enableHardware(boolean on) { return enable("hardware", on); }
        public Builder enableFingerPrint(boolean on) { return enable("fingerPrint", on); }
        public Builder enableTimeZone(boolean on) { return enable("timeZone", on); }
        public Builder enableCpuCore(boolean on) { return enable("cpuCore", on); }
        public Builder enableMaxCpuHZ(boolean on) { return enable("maxCpuHZ", on); }
        public Builder enableMemorySize(boolean on) { return enable("memorySize", on); }
        public Builder enableIncremental(boolean on) { return enable("incremental", on); }
        public Builder enableRadio(boolean on) { return enable("radio", on); }

        public ZMConfigOptions build() {
            return new ZMConfigOptions(this);
        }
    }
}
