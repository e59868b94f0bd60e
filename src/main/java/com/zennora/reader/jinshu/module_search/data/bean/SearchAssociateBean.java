/*
 * Wraps the AssociateBean rows that the associate endpoint returns; the outer class has no fields
 * of its own.
 */
package com.zennora.reader.jinshu.module_search.data.bean;

/** Suggestions for a typed keyword. */
public class SearchAssociateBean {

    /**
     * Has no setters or constructor arguments, so only deserialisation fills it. getWord gives
     * plain text and getHighlight_word gives the marked-up form.
     */
    public static class AssociateBean {
        private String word;
        /** The word with the typed part in HTML markup. */
        private String highlight_word;

        public String getWord() {
            return word;
        }

        public String getHighlight_word() {
            return highlight_word;
        }
    }
}
