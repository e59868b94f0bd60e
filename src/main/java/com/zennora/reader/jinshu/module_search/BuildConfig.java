package com.zennora.reader.jinshu.module_search;

public final class BuildConfig {
}
