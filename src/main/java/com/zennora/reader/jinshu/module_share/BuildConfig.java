package com.zennora.reader.jinshu.module_share;

public final class BuildConfig {
}
