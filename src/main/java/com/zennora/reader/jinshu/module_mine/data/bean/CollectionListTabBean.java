/*
 * Mutable tab model; the collection page's tab listener writes isSelected as 1 or 0.
 */
package com.zennora.reader.jinshu.module_mine.data.bean;

/**
 * One tab of the collection page; isSelected == 1 marks the tab shown.
 */
public class CollectionListTabBean {
    public String tabName;
    public int isSelected;

    public CollectionListTabBean(String tabName, int isSelected) {
        this.tabName = tabName;
        this.isSelected = isSelected;
    }
}
