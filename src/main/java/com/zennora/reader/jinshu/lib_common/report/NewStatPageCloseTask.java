/*
 * Runnable form of NewStat.recordPageClose that also passes an extra object, which
 * buildEventJsonCore fills in place with network, device and session fields. It builds a native
 * close event and stores it in the live buffer or as a pending database row, depending on the
 * owner's live-upload flag.
 */
package com.zennora.reader.jinshu.lib_common.report;

import org.json.JSONObject;

class NewStatPageCloseTask implements Runnable {
    public NewStat owner;
    public String extSourceId;
    public String pageCode;
    public long startTime;
    public long endTime;
    public long stayTime;
    public JSONObject extra;

    @Override
    public void run() {
        JSONObject event = owner.buildEventJson("native", StatEventType.BROWSE_EVENT,
                "close", extSourceId, pageCode,
                startTime, endTime, stayTime, null, null, null, null, extra, owner.isLiveUploadEnabled());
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
