/*
 * Runnable form of NewStat.recordPageOpen with an extra object as ext; unlike recordPageOpen, it
 * makes no empty-pageCode check. Only the start time is written, and the event goes to the live
 * buffer or the database according to the owner's flag.
 */
package com.zennora.reader.jinshu.lib_common.report;

import org.json.JSONObject;

class NewStatPageOpenTask implements Runnable {
    public NewStat owner;
    public String extSourceId;
    public long startTime;
    public String pageCode;
    public JSONObject extra;

    @Override
    public void run() {
        JSONObject event = owner.buildEventJson("native", StatEventType.BROWSE_EVENT,
                "open", extSourceId, pageCode, startTime, 0,
                0, null, null, null, null, extra, owner.isLiveUploadEnabled());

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
