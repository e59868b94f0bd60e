/*
 * Gson fills stop_report by its field name; if the reply lacks it, the flag stays false.
 */
package com.zennora.reader.jinshu.lib_common.data.bean;

/**
 * Attribution report reply; stop_report asks the client to send no more reports.
 */
public class InvestCallBackResponseBean {
    private boolean stop_report;

    public boolean getStop_report() {
        return stop_report;
    }
}
