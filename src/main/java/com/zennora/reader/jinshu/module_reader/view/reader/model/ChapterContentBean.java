/*
 * Holds a chapter file's text in one public field that is set and read directly.
 */
package com.zennora.reader.jinshu.module_reader.view.reader.model;

/** The (encoded) text of a chapter file. */
public class ChapterContentBean {
    public String text;
}
