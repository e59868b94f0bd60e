/*
 * An empty class that exists only to carry the BindingBuildInfo annotation.
 */
package com.zennora.reader.wangshu;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
