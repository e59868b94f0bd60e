/*
 * Holds only an empty UI-callback wrapper type for use-case responses.
 */
package com.zennora.reader.jinshu.lib_common.domain;

public class UseCaseHandler {

    public final static class UiCallbackWrapper<V extends UseCase.ResponseValue> implements UseCase.UseCaseCallback<V> {
    }
}
