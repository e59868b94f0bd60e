/*
 * An empty final class with no fields or methods.
 */
package com.zennora.reader.jinshu.lib_common.utils;

public final class UtilsHolder {
}
