package com.zennora.reader.jinshu.module_mine.data.bean;

/**
 * Marker row closing the history list.
 */
public class NoMoreHistoryBean {
}
