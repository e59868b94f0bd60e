/*
 * Declares an empty public class with no fields or methods.
 */
package com.zennora.reader.jinshu.module_push;

public class PushConstant {
}
