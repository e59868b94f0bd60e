/*
 * Lists the stat event kinds, and each one carries the string sent as report_type.
 */
package com.zennora.reader.jinshu.lib_common.report;

/**
 * Kind of a stat event, sent as report_type.
 */
public enum StatEventType {
    BROWSE_EVENT("browse"),
    CLICK_EVENT("click"),
    SHOW_EVENT("show"),
    CUSTOM_EVENT("custom");

    /**
     * The lowercase string that is sent, not the enum name.
     */
    private final String value;

    StatEventType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
