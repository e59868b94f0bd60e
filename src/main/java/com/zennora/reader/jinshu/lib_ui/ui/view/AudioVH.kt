/*
 * Wraps an audio-type binding in a RecyclerView holder whose item view is the binding's root,
 * keeping the binding reachable.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view

import androidx.recyclerview.widget.RecyclerView

import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageFollowTypeAudioBinding

class AudioVH(viewBinding: DiscoverpageFollowTypeAudioBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {

    val binding = viewBinding

}
