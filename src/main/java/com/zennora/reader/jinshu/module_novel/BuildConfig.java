package com.zennora.reader.jinshu.module_novel;

public final class BuildConfig {
}
