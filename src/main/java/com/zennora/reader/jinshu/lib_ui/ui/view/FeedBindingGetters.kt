/*
 * Exposes each adapter and type property through a matching Binding-named getter. Code that picks
 * a handler per item kind can then call a function instead of reading the property directly.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view

import com.chad.library.adapter.base.BaseMultiItemAdapter

/**
 * Each accessor here only returns the matching adapter property and adds no logic of its own, so
 * its return type and instance handling follow that property's declaration.
 */
fun textBinding() = textAdapter

fun novelDetailBookBinding() = novelDetailBookAdapter
fun novelOnlineBookBinding() = novelOnlineBookAdapter
fun novelRelatedBookBinding() = novelRelatedBookAdapter

fun squareHotBinding() = squareHotType
fun marqueeBinding() = marqueeType

fun picHBinding() = picHAdapter

fun videoBinding() = videoAdapter
fun video2Binding() = video2Adapter

fun picVBinding() = picVAdapter
fun pic2Binding() = pic2Adapter
fun pic3Binding() = pic3Adapter

fun bookBinding() = bookAdapter
fun chapterBinding() = chapterAdapter

fun audioBinding() = audioAdapter

fun forwardPicBinding() = forwardPicAdapter
fun forwardPicBookBinding() = forwardPicBookAdapter

fun emptyBinding() = emptyAdapter
