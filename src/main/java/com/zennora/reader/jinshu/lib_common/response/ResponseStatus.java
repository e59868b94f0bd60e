/*
 * Describes how a request ended, and its defaults describe a successful network fetch.
 */
package com.zennora.reader.jinshu.lib_common.response;

/** Outcome of a request: a code (or error text), whether it succeeded and where the data came from. */
public class ResponseStatus {

    /**
     * These defaults mean new ResponseStatus() reports success with an empty code from NETWORK.
     */
    private String code = "";
    private boolean success = true;
    private ResultSource source = ResultSource.NETWORK;

    public ResponseStatus() {
    }

    /**
     * The source is left as NETWORK.
     */
    public ResponseStatus(String code, boolean success) {
        this.code = code;
        this.success = success;
    }

    public ResponseStatus(String code, boolean success, ResultSource source) {
        this(code, success);
        this.source = source;
    }

    public String getCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }

    public ResultSource getSource() {
        return source;
    }
}
