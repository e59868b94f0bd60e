package com.zennora.reader.jinshu.module_reader;

public final class BuildConfig {
}
