/*
 * Empty base for native express adapters; everything comes from BaseAdAdapter.
 */
package com.zennora.reader.jinshu.module_ad.base.adapter;

public abstract class BaseNativeExpressAdAdapter extends BaseAdAdapter {
}
