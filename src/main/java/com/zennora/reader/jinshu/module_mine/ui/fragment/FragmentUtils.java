/*
 * Empty final utility class in the fragment package, with no members.
 */
package com.zennora.reader.jinshu.module_mine.ui.fragment;

public final class FragmentUtils {
}
