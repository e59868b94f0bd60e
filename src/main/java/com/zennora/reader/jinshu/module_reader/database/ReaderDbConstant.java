/*
 * Declares an empty final class with no constants or members.
 */
package com.zennora.reader.jinshu.module_reader.database;

final public class ReaderDbConstant {
}
