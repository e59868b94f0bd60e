package com.zennora.reader.jinshu.module_reader.constant;

/**
 * Summary :下载相关常量配置
 */
public class DownloadConstant {
}
