/*
 * Final class with no members, so there is nothing to read from it.
 */
package com.zennora.reader.wangshu.ui.fragment;

public final class FragmentConstants {


}
