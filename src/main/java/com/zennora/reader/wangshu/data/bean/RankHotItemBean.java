/*
 * Declares no fields or methods, so an instance carries no data of its own.
 */
package com.zennora.reader.wangshu.data.bean;

public class RankHotItemBean {
}
