/*
 * Pairs the data a repository fetched with a ResponseStatus, which a requester receives through
 * Result.
 */
package com.zennora.reader.jinshu.lib_common.response;

/** Data handed from a repository to its requester, with the status of the request that fetched it. */
public class DataResult<T> {

    private final T data;
    private final ResponseStatus status;

    public DataResult(T data, ResponseStatus status) {
        this.data = data;
        this.status = status;
    }

    public DataResult(T data) {
        // The one-argument form assumes a successful network result, via the default
        // ResponseStatus.
        this(data, new ResponseStatus());
    }

    public T getData() {
        return data;
    }

    public ResponseStatus getStatus() {
        return status;
    }

    /**
     * The callback a requester passes in to receive the DataResult.
     */
    public interface Result<T> {
        void onResult(DataResult<T> dataResult);
    }
}
