package com.zennora.reader.jinshu.lib_common.data.bean;

/** A reply whose result carries nothing the caller reads. */
public class EmptyResponse extends BaseResponse<Object> {
}
