/*
 * Extends ClassicsHeader with no added behaviour, so list pages can use this class name in place
 * of ClassicsHeader.
 */
package com.zennora.reader.jinshu.lib_common.nightmodel.attr.thirdpart;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.header.ClassicsHeader;

/**
 * Classic pull-to-refresh header used by the list pages (the night-mode skin hooks in on top).
 */
public class SkinClassicsHeader extends ClassicsHeader {

    public SkinClassicsHeader(Context context) {
        super(context);
    }

    /**
     * The two-argument constructor is the one XML inflation calls, so the header can be placed in
     * layouts.
     */
    public SkinClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
