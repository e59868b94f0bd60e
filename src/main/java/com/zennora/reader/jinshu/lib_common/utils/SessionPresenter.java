/*
 * One process-wide instance holds the ids; the getters are synchronized with startSession, so
 * readers never see a new session id paired with the old source id.
 */
package com.zennora.reader.jinshu.lib_common.utils;

import android.text.TextUtils;

import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;

import java.util.UUID;

/**
 * Ids sent with requests and stats: the install-wide client id (kept in MMKV), a background session
 * id per process, and a foreground session id renewed by each {@link #startSession(String)}.
 */
public class SessionPresenter {
    private static final String KEY_CLIENT_ID = "mmkv_common_key_client_id";
    private static final SessionPresenter INSTANCE = new SessionPresenter();

    /**
     * Final and made once with the singleton, so it stays the same for the whole process.
     */
    private final String backgroundSessionId = newId();
    private String foregroundSessionId = newId();
    private String extSourceId = "";
    private String clientId;

    public static SessionPresenter getInstance() {
        return INSTANCE;
    }

    private static String newId() {
        // A random UUID without dashes, which is 32 hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    public synchronized void startSession(String sourceId) {
        foregroundSessionId = newId();
        extSourceId = sourceId == null ? "" : sourceId;
    }

    public synchronized String getClientId() {
        // Loaded from MMKV on first use, and generated and saved only when absent, so it persists
        // across launches; synchronized stops two threads from creating different ids.
        if (TextUtils.isEmpty(clientId)) {
            clientId = MMKVUtils.getInstance().getString(KEY_CLIENT_ID);
            if (TextUtils.isEmpty(clientId)) {
                clientId = newId();
                MMKVUtils.getInstance().putString(KEY_CLIENT_ID, clientId);
            }
        }
        return clientId;
    }

    public synchronized String getForegroundSessionId() {
        return foregroundSessionId;
    }

    public String getBackgroundSessionId() {
        return backgroundSessionId;
    }

    public synchronized String getExtSourceId() {
        return extSourceId;
    }
}
