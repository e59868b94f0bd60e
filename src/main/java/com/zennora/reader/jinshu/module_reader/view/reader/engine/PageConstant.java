/*
 * Holds PageType, a source-retention annotation that is discarded at compile time.
 */
package com.zennora.reader.jinshu.module_reader.view.reader.engine;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PageConstant {

    @Retention(RetentionPolicy.SOURCE)
    public @interface PageType {
    }
}
