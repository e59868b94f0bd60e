package com.zennora.reader.wangshu;

public final class BuildConfig {
}
