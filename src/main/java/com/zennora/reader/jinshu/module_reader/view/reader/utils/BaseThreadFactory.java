/*
 * Creates threads named from a fixed prefix and a counter kept per factory.
 */
package com.zennora.reader.jinshu.module_reader.view.reader.utils;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Names the reader's background threads "<name>-<n>". */
public class BaseThreadFactory implements ThreadFactory {
    private final String name;
    private final AtomicInteger count = new AtomicInteger();

    public BaseThreadFactory(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable r) {
        // incrementAndGet is atomic and starts at 1, so concurrent calls get distinct names such
        // as reader-1 and reader-2.
        return new Thread(r, name + "-" + count.incrementAndGet());
    }
}
