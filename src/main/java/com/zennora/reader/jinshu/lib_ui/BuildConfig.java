package com.zennora.reader.jinshu.lib_ui;

public final class BuildConfig {
}
