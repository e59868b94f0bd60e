/*
 * Plain holder of one header's text, set through the constructor.
 */
package com.zennora.reader.jinshu.module_mine.data.bean;

/**
 * A section title row in the history list.
 */
public class HistoryHeaderBean {
    public String headerText;

    public HistoryHeaderBean(String headerText) {
        this.headerText = headerText;
    }
}
