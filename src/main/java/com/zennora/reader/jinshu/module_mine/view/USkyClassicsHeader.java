/*
 * Skinnable classic refresh header that adds nothing to SkinClassicsHeader, only passing its two
 * constructor forms through.
 */
package com.zennora.reader.jinshu.module_mine.view;

import android.content.Context;
import android.util.AttributeSet;

import com.zennora.reader.jinshu.lib_common.nightmodel.attr.thirdpart.SkinClassicsHeader;

public class USkyClassicsHeader extends SkinClassicsHeader {

    public USkyClassicsHeader(Context context) {
        super(context);
    }

    public USkyClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
