package com.zennora.reader.jinshu.module_push;

public final class BuildConfig {
}
