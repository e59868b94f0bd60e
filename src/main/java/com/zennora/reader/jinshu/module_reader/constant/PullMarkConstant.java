package com.zennora.reader.jinshu.module_reader.constant;

/**
 * 用于存放拉书籤 操作过程中的的常量
 */
public class PullMarkConstant {

}
