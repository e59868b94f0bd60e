/*
 * Gson-style wrapper whose data holds one flag. A missing stop_report reads as false, so reporting
 * goes on unless the server sets it.
 */
package com.zennora.reader.jinshu.module_ad.data.bean;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;

/**
 * Response to an eCPM report: stop_report asks the app to stop reporting.
 */
public class EcpmReportBean extends BaseResponse<EcpmReportBean.DataBean> {

    public static class DataBean {
        private boolean stop_report;

        public boolean getStop_report() {
            return stop_report;
        }
    }
}
