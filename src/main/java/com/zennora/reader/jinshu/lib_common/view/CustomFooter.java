/*
 * SmartRefreshLayout's classic load-more footer, unchanged; it has only a Context constructor, so
 * it is built in code rather than inflated from XML.
 */
package com.zennora.reader.jinshu.lib_common.view;

import android.content.Context;

import com.scwang.smart.refresh.footer.ClassicsFooter;

/** Load-more footer of the common lists (the classic text-and-arrow footer). */
public class CustomFooter extends ClassicsFooter {

    public CustomFooter(Context context) {
        super(context);
    }
}
