package com.zennora.reader.jinshu.lib_common.data.bean;

/**
 * A push "transfer" message, parsed from the push payload and handed to the push messenger; no
 * code reads its fields yet.
 */
public class PushTransferBean {
}
