/*
 * A plain mutable pair of position orders, an old one and a new one, with no Gson or Parcel
 * mapping; nothing here checks that the two differ or are non-negative.
 */
package com.zennora.reader.jinshu.homepage.data.bean;

public class CollectionItemClickBean {
    private int oldPositionOrder;
    private int newPositionOrder;

    public CollectionItemClickBean(int oldPositionOrder, int newPositionOrder) {
        this.oldPositionOrder = oldPositionOrder;
        this.newPositionOrder = newPositionOrder;
    }

    public int getNewPositionOrder() {
        return newPositionOrder;
    }

    public int getOldPositionOrder() {
        return oldPositionOrder;
    }

    public void setNewPositionOrder(int newPositionOrder) {
        this.newPositionOrder = newPositionOrder;
    }

    public void setOldPositionOrder(int oldPositionOrder) {
        this.oldPositionOrder = oldPositionOrder;
    }
}
