/*
 * Lets a view re-read its day or night resources when the mode changes.
 */
package com.zennora.reader.jinshu.lib_common.nightmodel.attr.custom;

/** A view that re-reads its skin resources (day/night) when the mode changes. */
public interface SkinSupportable {
    void applySkin();
}
