/*
 * Holds one laid-out line of chapter text with its title and paragraph flags and three character
 * ranges: mark, link and selection. All fields are public and mutable, so a later pass can change
 * a range in place without building a new Line.
 */
package com.zennora.reader.jinshu.module_reader.view.reader.engine;

/**
 * One laid-out line of chapter text. markStart/markEnd (highlighted sentence), linkStart/linkEnd
 * (link) and selectionStart/selectionEnd are character ranges inside text, -1 when unset.
 */
public class Line {
    public String text;
    public boolean isTitle;
    public boolean isParagraphStart;
    public boolean isParagraphEnd;
    public int markStart;
    public int markEnd;
    public int linkStart;
    public int linkEnd;
    /**
     * Only the selection range has a default. The constructor never takes it, so it stays at -1
     * until something sets it, while mark and link ranges must always be passed in.
     */
    public int selectionStart = -1;
    public int selectionEnd = -1;

    public Line(String text, boolean isTitle, boolean isParagraphStart, boolean isParagraphEnd,
                int markStart, int markEnd, int linkStart, int linkEnd) {
        this.text = text;
        this.isTitle = isTitle;
        this.isParagraphStart = isParagraphStart;
        this.isParagraphEnd = isParagraphEnd;
        this.markStart = markStart;
        this.markEnd = markEnd;
        this.linkStart = linkStart;
        this.linkEnd = linkEnd;
    }
}
