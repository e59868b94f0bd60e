/*
 * One-method callback; onLoadSuccess takes no arguments and returns nothing.
 */
package com.zennora.reader.jinshu.module_reader.view.reader.engine;

public interface ResourceLoadSuccessCallback {
    void onLoadSuccess();
}
