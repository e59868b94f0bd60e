/*
 * An empty utility class with no fields or methods, so it holds no state.
 */
package com.zennora.reader.jinshu.lib_common.utils;

public class TextViewLinesUtil {
}
