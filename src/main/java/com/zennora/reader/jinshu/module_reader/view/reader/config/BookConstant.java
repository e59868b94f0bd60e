/*
 * Groups annotation types and holder classes under one outer class; all are empty.
 */
package com.zennora.reader.jinshu.module_reader.view.reader.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BookConstant {

    /**
     * SOURCE retention keeps this annotation out of runtime reflection.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface BookBuyType {
    }

    public static class ReadFailedCode {
    }

    public static class AdvertConstant {

        @Retention(RetentionPolicy.SOURCE)
        public @interface RemoveAdBtnAction {
        }

    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SubscribeViewType {
    }

}
