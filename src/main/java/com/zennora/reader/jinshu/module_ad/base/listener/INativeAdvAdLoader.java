/*
 * Marker for native ad loaders; all its methods come from IAdLoader.
 */
package com.zennora.reader.jinshu.module_ad.base.listener;

public interface INativeAdvAdLoader extends IAdLoader {
}
