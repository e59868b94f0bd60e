// Stand-in for WCDB's androidx-Room open helper factory, which is not served (Maven Central has only
// com.tencent.wcdb:room 1.0.8, built for the old android.arch Room): opens the database with the
// platform SQLite helper.
package com.tencent.wcdb.room.db;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public class WCDBOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {
    private boolean asyncCheckpoint;

    public WCDBOpenHelperFactory asyncCheckpointEnabled(boolean enabled) {
        asyncCheckpoint = enabled;
        return this;
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        SupportSQLiteOpenHelper helper = new FrameworkSQLiteOpenHelperFactory().create(configuration);
        // Here the flag only switches write-ahead logging; WCDB would also checkpoint in the
        // background.
        helper.setWriteAheadLoggingEnabled(asyncCheckpoint);
        return helper;
    }
}
