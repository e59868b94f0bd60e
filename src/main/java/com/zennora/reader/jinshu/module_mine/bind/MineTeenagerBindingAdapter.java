package com.zennora.reader.jinshu.module_mine.bind;

/**
 * 青少年模式的bindingAdapter
 */
public class MineTeenagerBindingAdapter {
}
