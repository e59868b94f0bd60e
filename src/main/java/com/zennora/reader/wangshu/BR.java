package com.zennora.reader.wangshu;

/**
 * Declares no data binding ids.
 */
public class BR {
}
