package com.zennora.reader.jinshu.module_login;

public final class BuildConfig {
}
