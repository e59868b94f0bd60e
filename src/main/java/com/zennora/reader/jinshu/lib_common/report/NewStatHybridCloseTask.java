/*
 * Records the close of a hybrid web page for its owner NewStat. It builds a BROWSE_EVENT with log
 * type "hybird", the page times and the web request fields, then stores it as NewStat's record
 * methods do, either in the live buffer or as a pending database row. The caller fills the public
 * fields before running it, and owner must be set.
 */
package com.zennora.reader.jinshu.lib_common.report;

import org.json.JSONObject;

class NewStatHybridCloseTask implements Runnable {
    public NewStat owner;
    public String extSourceId;
    public String pageCode;
    public long startTime;
    public long endTime;
    public long stayTime;
    public String host;
    public String path;
    public String referer;
    public String userAgent;

    @Override
    public void run() {
        JSONObject event =  owner.buildEventWithWebInfo("hybird", StatEventType.BROWSE_EVENT,
                "close", extSourceId, pageCode, startTime, endTime, stayTime,
                null, null, null, null, null, host, path, referer, userAgent, owner.isLiveUploadEnabled());
        // A null event, returned when the build fails, is dropped.
        if (event != null) {
            if (owner.isLiveUploadEnabled()) {
                LiveStatDataHelper.getInstance().add(event.toString());
                owner.dispatchLiveStats();
            } else {
                owner.saveLiveStatsToDb();
                StatEntity entity = new StatEntity();
                entity.setStatus("0");
                entity.setData(event.toString());
                NewStatDbHelper.getInstance().insert(entity);
                owner.checkPendingCount();
            }
        }
    }
}
