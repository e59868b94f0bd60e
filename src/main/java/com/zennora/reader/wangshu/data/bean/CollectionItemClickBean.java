/*
 * Holds the previous and the new position order of an episode item. The constructor sets both, and
 * the setters can change them later.
 */
package com.zennora.reader.wangshu.data.bean;

public class CollectionItemClickBean {

    private int oldPositionOrder;

    private int newPositionOrder;

    /**
     * The argument order is old, then new. Swapping the arguments stores each value in the other
     * field.
     */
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
