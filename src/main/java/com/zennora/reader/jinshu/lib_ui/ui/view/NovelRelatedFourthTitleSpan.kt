/*
 * Declares an empty NovelClickSpan subclass that adds no members of its own.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view

import com.zennora.reader.jinshu.lib_ui.ui.span.NovelClickSpan

class NovelRelatedFourthTitleSpan : NovelClickSpan() {
}
