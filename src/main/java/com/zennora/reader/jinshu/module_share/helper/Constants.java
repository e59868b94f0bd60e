/*
 * Declares an empty class with no fields or methods.
 */
package com.zennora.reader.jinshu.module_share.helper;

public class Constants {
}
