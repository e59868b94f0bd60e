package com.zennora.reader.jinshu.module_video;

public final class BuildConfig {
}
