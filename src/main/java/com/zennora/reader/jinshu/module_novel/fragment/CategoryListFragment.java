/*
 * Shows a channel's categories as a two-column grid of section headers and tags, with a horizontal
 * strip of filter labels kept in step with scrolling. getDataBindingConfig flattens the channel's
 * category groups into one list and records each header's index in itemStartPositions. It then
 * hands both adapters, both layout managers and the item-shown listener to the layout binding. The
 * listener reports tag impressions and moves the filter highlight to the label of the first fully
 * visible item. A filter tap publishes that section's start index through states and sets
 * isScrollingToTop, which pauses re-highlighting until scrolling goes idle.
 */
package com.zennora.reader.jinshu.module_novel.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.StringUtils;
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.jinshu.lib_ui.ui.view.TopLinearSmoothScroller;
import com.zennora.reader.jinshu.module_novel.BR;
import com.zennora.reader.jinshu.module_novel.R;
import com.zennora.reader.jinshu.module_novel.activity.NovelTagContentActivity;
import com.zennora.reader.jinshu.module_novel.adapter.CategoryListAdapter;
import com.zennora.reader.jinshu.module_novel.adapter.CategoryListFilterAdapter;
import com.zennora.reader.jinshu.module_novel.data.bean.CategoryBean;
import com.zennora.reader.jinshu.module_novel.data.bean.CategoryLabelBean;
import com.zennora.reader.jinshu.module_novel.data.bean.ChannelBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import com.kunminx.architecture.ui.page.DataBindingConfig;

public class CategoryListFragment extends BaseFragment implements CategoryListAdapter.OnCategoryItemClickListener, CategoryListFilterAdapter.OnFilterItemClickListener {
    public String tag = CategoryListFragment.class.getSimpleName();
    public LinearLayoutManager linearLayoutManager;
    public GridLayoutManager gridLayoutManager;
    public CategoryListAdapter adapter;
    public CategoryListFilterAdapter filterAdapter;
    public ChannelBean channel;
    /**
     * Index in the flattened list of each group's header, one entry per category group in order;
     * onFilterClick indexes it with the filter position, so it relies on filter labels and
     * category groups sharing order and count.
     */
    public List<Integer> itemStartPositions = new ArrayList<>();
    /**
     * Highlighted filter index, written both by taps and by scroll tracking in onItemShown.
     */
    public int selectedFilterIndex = 0;
    public int lastVisiblePosition = 0; // 上次记录的可见位置
    public String currentLabelId = ""; // 当前选中的标签ID
    public boolean isScrollingToTop = false; // 是否正在滚动到顶部

    public CategoryListFragmentStates states;

    public static class CategoryListFragmentStates extends StateHolder {
        /**
         * -1 until a filter is tapped; onFilterClick then writes the tapped section's header
         * index.
         */
        public final State<Integer> selectedPosition = new State<>(-1);
    }

    @Override
    public void initViewModel() {
        states = getFragmentScopeViewModel(CategoryListFragmentStates.class);
    }

    /**
     * The channel travels as a Serializable under "params_data" and is read back in
     * getDataBindingConfig.
     */
    public static CategoryListFragment newInstance(ChannelBean channel) {
        Bundle args = new Bundle();
        args.putSerializable("params_data", channel);
        CategoryListFragment fragment = new CategoryListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        channel = (ChannelBean) getArguments().getSerializable("params_data");
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        filterAdapter = new CategoryListFilterAdapter(getContext());
        filterAdapter.setFilterItemClickListener(this);
        // With at least one label the first one starts highlighted, matching selectedFilterIndex's
        // initial 0.
        if (channel.getLabels().size() > 0) {
            filterAdapter.setSelectedPosition(0);
            filterAdapter.setChannel(channel);
        }
        
        // Starting the TopLinearSmoothScroller after the default call replaces the default
        // scroller, because a LayoutManager stops any running smooth scroll when a new one starts.
        gridLayoutManager = new GridLayoutManager(getContext(), 2){
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                super.smoothScrollToPosition(recyclerView, state, position);
                RecyclerView.SmoothScroller smoothScroller = new TopLinearSmoothScroller(getContext());
                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }
        };
        gridLayoutManager.setAutoMeasureEnabled(true);
    
        adapter = new CategoryListAdapter(getContext());
        adapter.setOnCategoryItemClickListener(this);
        
        if (channel != null && !channel.getCategory_list().isEmpty()) {
            List<CategoryBean> categoryList = new ArrayList<>();
            for (CategoryLabelBean v2Data : channel.getCategory_list()) {
               // The header's index is taken before it is added; groups of 3 and 2 tags give [H,
               // t, t, t, H, t, t] and starts [0, 4].
               itemStartPositions.add(categoryList.size());
                CategoryBean categoryBean = new CategoryBean();
                // A header takes its group's title and the first tag's label_id, so a header at
                // the top selects the same filter as its tags; a group with no title or no tags
                // gets the fixed name and label id "0".
                if(!TextUtils.isEmpty(v2Data.getTitle()) && v2Data.getList() != null && v2Data.getList().size() > 0){
                    categoryBean.setName(v2Data.getTitle());
                    categoryBean.setLabel_id(v2Data.getList().get(0).getLabel_id());
                } else {
                    categoryBean.setName("全部分类");
                    categoryBean.setLabel_id("0");
                }
                categoryBean.setIsTitle(true);
                categoryList.add(categoryBean);
                // A null tag list still yields a header, so each group adds exactly one start
                // entry.
                if (v2Data.getList() != null) {
                    categoryList.addAll(v2Data.getList());
                }
            }
            adapter.setCategories(categoryList, channel.getId());
        }
        
        return new DataBindingConfig(R.layout.novel_fragment_category_list_layout, BR.states, states)
                .addBindingParam(BR.SECOND_ADAPTER, filterAdapter)
                .addBindingParam(BR.FIRST_ADAPTER, adapter)
                .addBindingParam(BR.SECOND_LAYOUT_MANAGER, linearLayoutManager)
                .addBindingParam(BR.FIRST_LAYOUT_MANAGER, gridLayoutManager)
                .addBindingParam(BR.FIRST_ITEM_SHOW_LISTENER, itemShowListener);
    }

    public RecyclerViewItemShowListener itemShowListener = new RecyclerViewItemShowListener(new RecyclerViewItemShowListener.OnItemShownListener() {
        @Override
        public void onItemShown(int position) {
            if (position >= 0 && adapter != null && adapter.getItemCount() > 0) {
                // Only view type 1 items send an impression; a JSON error is swallowed and the
                // event is still sent with whatever fields were put.
                if (adapter.getItemViewType(position) == 1) {
                    JSONObject jsonObject = new JSONObject();
                    try{
                        jsonObject.put("tag_id",adapter.getItem(position).getId());
                        jsonObject.put("tag_name",adapter.getItem(position).getName());
                    }catch (Exception e){
    
                    }
                    NewStat.getInstance().recordShowEvent(null,getPageCode(), buildStatPageId(), buildStatSourceId(), null, System.currentTimeMillis(), jsonObject);
                } 
                
                // This returns RecyclerView.NO_POSITION (-1) when no item is fully visible. That
                // value is skipped below.
                int firstVisibleItem = gridLayoutManager.findFirstCompletelyVisibleItemPosition();
                // 只有当位置真正发生变化且不是滚动到顶部时，才更新过滤标签
                if (firstVisibleItem != RecyclerView.NO_POSITION && firstVisibleItem != lastVisiblePosition && !isScrollingToTop) {
                    // Remembering the first visible index skips the label lookup when the same
                    // item is reported again.
                    lastVisiblePosition = firstVisibleItem;
                    String labelId = adapter.getItem(firstVisibleItem).getLabel_id();
                    
                    // Scrolling inside one section keeps the same label id, so the filter strip is
                    // redrawn only when a new section reaches the top.
                    if (!currentLabelId.equals(labelId)) {
                        currentLabelId = labelId;
                        // findLabelPosition falls back to 0, so a label id with no matching
                        // filter, such as "0", highlights the first filter.
                        selectedFilterIndex = findLabelPosition(labelId);
                        filterAdapter.setSelectedPosition(selectedFilterIndex);
                        filterAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }, new RecyclerViewItemShowListener.OnRecyclerViewScrolled() {
        @Override
        public void onScrollIdle() {
            // Idle ends a tap-driven scroll and lets onItemShown track the visible section again.
            isScrollingToTop = false;
        }
    });
    
    /**
     * Linear search returning the first filter whose id equals taskId; taskId must be non-null
     * because equals is called on it, and no match gives 0 rather than -1.
     */
    public final int findLabelPosition(String taskId) {
        for (int i = 0; i < filterAdapter.getData().size(); i++) {
            if (taskId.equals(filterAdapter.getLabel(i).getId())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Channel ids 1 and 2 map to fixed source ids; any other channel, or none, reports null.
     */
    public final String buildStatSourceId() {
        if(channel != null && channel.getId() == 1){
            return "wkr3390102";
        }else if(channel != null && channel.getId() == 2){
            return "wkr3430102";
        }else{
            return null;
        }
    }

    /**
     * Same channel branching as buildStatSourceId, giving the page id sent with impressions.
     */
    public final String buildStatPageId() {
        if(channel != null && channel.getId() == 1){
            return "wkr33901";
        }else if(channel != null && channel.getId() == 2){
            return "wkr34301";
        }else{
            return null;
        }
    }
    @Override
    public void onCategoryClick(CategoryBean item, int position) {
        // The filter label whose id matches the tag's label id supplies the name; it stays empty
        // if none matches.
        String labelName = "";
        for (ChannelBean.LabelBean label : filterAdapter.getData()) {
            if (StringUtils.isEqual(label.getId(), item.getLabel_id())) {
                labelName = label.getName();
                break;
            }
        }
        Intent intent = new Intent(getContext(), NovelTagContentActivity.class);
        intent.putExtra("CHANNEL_ID", item.getChannel_id());
        intent.putExtra("TYPE_ID", item.getType());
        // The label id is parsed as an int, so a non-numeric value throws NumberFormatException
        // before the activity starts.
        intent.putExtra("LABEL_ID", Integer.parseInt(item.getLabel_id()));
        intent.putExtra("LABEL_NAME", labelName);
        intent.putExtra("TAG_ID", item.getId());
        intent.putExtra("TAG_NAME", item.getName());
        startActivity(intent);
    }

    @Override
    public String getPageCode() {
        if(channel != null && channel.getId() == 1){
            return "wkr339";
        }else if(channel != null && channel.getId() == 2){
            return "wkr343";
        }else{
            return null;
        }
    }

    @Override
    public void onFilterClick(ChannelBean.LabelBean item, int position) {
        // A repeat tap on the current filter is ignored. selectedFilterIndex starts at 0 and
        // follows the scrolled section, so tapping the highlighted filter does nothing.
        if (item != null && selectedFilterIndex != position) {
            selectedFilterIndex = position;
            // While set, onItemShown leaves the highlight alone, so sections passed during the
            // scroll do not pull it away from the tapped filter.
            isScrollingToTop = true; // 标记正在滚动到顶部
            // 当用户主动点击 filter 时，将标记位置设置为该 filter 的起始位置
            states.selectedPosition.set(itemStartPositions.get(position));
        }
    }

}
