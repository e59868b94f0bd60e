package com.zennora.reader.jinshu.module_comment;

public final class BuildConfig {
    public BuildConfig() {
    }
}
