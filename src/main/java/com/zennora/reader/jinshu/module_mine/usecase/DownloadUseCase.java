/*
 * Use case with empty request and response types, so its calls carry no data in or out.
 */
package com.zennora.reader.jinshu.module_mine.usecase;

import com.zennora.reader.jinshu.lib_common.domain.UseCase;

public class DownloadUseCase extends UseCase<DownloadUseCase.RequestValues, DownloadUseCase.ResponseValue> {

    /**
     * 入参
     */
    public final static class RequestValues implements UseCase.RequestValues {
    }

    /**
     * 出参
     */
    public final static class ResponseValue implements UseCase.ResponseValue {
    }
}
