/*
 * Error-to-value mapper that turns any Throwable into false, so a Boolean stream ends with false
 * instead of an error.
 */
package com.zennora.reader.jinshu.module_novel.data.repository;

import io.reactivex.functions.Function;

class FalseOnError implements Function<Throwable, Boolean> {

    @Override
    public Boolean apply(Throwable throwable) throws Exception {
        return false;
    }
}
