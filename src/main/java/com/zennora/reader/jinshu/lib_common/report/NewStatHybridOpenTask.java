/*
 * Records the opening of a hybrid web page: it builds a "hybird" BROWSE_EVENT with only the start
 * time and the web fields set, then routes it to the live buffer or the database as NewStat's
 * record methods do. The caller fills every field before run, and owner must be set.
 */
package com.zennora.reader.jinshu.lib_common.report;

import org.json.JSONObject;

class NewStatHybridOpenTask implements Runnable {
    public NewStat owner;
    public String extSourceId;
    public long startTime;
    public String pageCode;
    public String host;
    public String path;
    public String referer;
    public String userAgent;

    @Override
    public void run() {
        JSONObject event = owner.buildEventWithWebInfo("hybird", StatEventType.BROWSE_EVENT,
                "open", extSourceId, pageCode, startTime, 0,
                0, null, null, null, null, null, host, path, referer, userAgent, owner.isLiveUploadEnabled());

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
