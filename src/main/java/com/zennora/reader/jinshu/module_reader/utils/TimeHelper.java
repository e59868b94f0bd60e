/*
 * Declares an empty class with no members.
 */
package com.zennora.reader.jinshu.module_reader.utils;

public class TimeHelper {
}
