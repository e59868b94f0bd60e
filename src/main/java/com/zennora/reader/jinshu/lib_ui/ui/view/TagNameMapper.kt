/*
 * Function object that maps a DiscoverLabelBeans to its tagName, usable wherever a
 * (DiscoverLabelBeans)->String is expected.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view

import com.zennora.reader.jinshu.lib_ui.data.bean.DiscoverLabelBeans

internal object TagNameMapper: (DiscoverLabelBeans)->String {

    override operator fun invoke(bean: DiscoverLabelBeans): String {
        return bean.tagName
    }
}
