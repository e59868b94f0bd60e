/*
 * Exposes one process-wide executor whose thread takes the prefix reader from BaseThreadFactory.
 */
package com.zennora.reader.jinshu.module_reader.view.reader.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The reader's single background thread, so layout and chapter work runs in order. */
public class ReadThreadUtil {
    private static final ReadThreadUtil INSTANCE = new ReadThreadUtil();
    /**
     * A single-thread executor runs queued tasks one at a time in submit order. Nothing here shuts
     * it down, so it lives as long as the class.
     */
    private final ExecutorService executorService = Executors.newSingleThreadExecutor(new BaseThreadFactory("reader"));

    public static ReadThreadUtil getInstance() {
        return INSTANCE;
    }

    public ExecutorService getExecutorService() {
        return executorService;
    }
}
