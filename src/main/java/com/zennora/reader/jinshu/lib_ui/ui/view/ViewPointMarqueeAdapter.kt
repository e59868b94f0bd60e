/*
 * Shows a finite list of tag strings as an endless list. It reports Int.MAX_VALUE items and uses a
 * modulo to map every adapter position onto datas. Each bound row shows "# " plus its tag and
 * opens search for that tag when clicked. When a row is attached to the window, its tag is passed
 * to itemShowListener. While the adapter is attached to a RecyclerView, a scroll listener calls
 * scrollIdleCallback each time scrolling stops.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zennora.reader.jinshu.lib_ui.R
import com.zennora.reader.jinshu.lib_ui.adapter.BaseViewHolder
import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageFollowTagMarqueeBinding
import com.zennora.reader.jinshu.lib_ui.utils.openSearch

/**
 * datas is mutable, and rows bound after it is replaced show the new list.
 */
class ViewPointMarqueeAdapter(
    var datas : List<String>,
    private val itemShowListener: (String)->Unit
) : RecyclerView.Adapter<BaseViewHolder<DiscoverpageFollowTagMarqueeBinding>>(){



    /**
     * Maps an endless position onto datas, so with 3 tags position 7 gives 1. datas must not be
     * empty, because a modulo by zero throws ArithmeticException.
     */
    fun toRealPosition(position: Int) : Int {
        return position % datas.size
    }

    /** 滚动停止回调 */
    var scrollIdleCallback: (() -> Unit)? = null

    private val scrollListener = object: RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // The callback runs only when the scroll state changes to idle, not while dragging or
            // settling.
            if(newState == RecyclerView.SCROLL_STATE_IDLE) {
                scrollIdleCallback?.invoke()
            }
        }
    }


    override fun onBindViewHolder(
        holder: BaseViewHolder<DiscoverpageFollowTagMarqueeBinding>,
        position: Int
    ) {
        // The click lambda captures this folded index, so the click searches the same tag that the
        // row displays.
        val realPosition = toRealPosition(position)

        holder.binding.marqueeText.text = "# " + datas[realPosition]

        holder.binding.rootLayout.setOnClickListener {
            //路由搜索tag
            openSearch(datas[realPosition])
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<DiscoverpageFollowTagMarqueeBinding> {
        return BaseViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.discoverpage_follow_tag_marquee,
                parent,
                false
            )
        )
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder<DiscoverpageFollowTagMarqueeBinding>) {
        super.onViewAttachedToWindow(holder)
        // The holder's current adapter position is mapped through the same modulo, so the reported
        // tag matches the displayed one.
        val tagName = datas[toRealPosition(holder.bindingAdapterPosition)]
        itemShowListener.invoke(tagName)
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(toRealPosition(position))
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        try {
            // The same listener instance is added here and removed in onDetachedFromRecyclerView,
            // so the idle callback follows the adapter's attachment.
            recyclerView.addOnScrollListener(scrollListener)
        }catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        try {
            recyclerView.removeOnScrollListener(scrollListener)
        }catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Int.MAX_VALUE makes the list effectively endless, and the modulo repeats the tags in a
     * cycle.
     */
    override fun getItemCount(): Int = Int.MAX_VALUE
}
