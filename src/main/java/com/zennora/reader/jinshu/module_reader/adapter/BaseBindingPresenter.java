/*
 * One-method callback, so a lambda or a method reference can implement it.
 */
package com.zennora.reader.jinshu.module_reader.adapter;

/** Receives the clicks of a bound list item, with the item's bean. */
public interface BaseBindingPresenter<T> {
    void onItemClick(T item);
}
