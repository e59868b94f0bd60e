/*
 * Holds only an empty nested ReadFailedCode class, separate from BookConstant's.
 */
package com.zennora.reader.jinshu.module_reader.view.reader.config;

public class ReaderConstant {

    public static class ReadFailedCode{
    }
}
