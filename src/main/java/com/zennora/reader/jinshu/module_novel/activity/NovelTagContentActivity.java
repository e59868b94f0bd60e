/*
 * Shows content pages for a tag group. Intent extras pick the tag, channel and type, and the
 * requester loads the tag list. bindTagList feeds that list to the shared state and the page
 * adapter, then preselects the opening tag, or closes the screen with a toast when the list,
 * options or items are missing. Tab selection keeps selectedTagId in step and records a click
 * event. The bottom popup lists the same tags, marks selectedTagId, and maps a confirmed id back
 * to a tab index.
 */
package com.zennora.reader.jinshu.module_novel.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.core.BasePopupView;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.StringUtils;
import com.zennora.reader.jinshu.module_novel.R;
import com.zennora.reader.jinshu.module_novel.adapter.NovelTagContentPageAdapter;
import com.zennora.reader.jinshu.module_novel.data.bean.NovelTagListBean;
import com.zennora.reader.jinshu.module_novel.domain.request.NovelClassifyRequester;
import com.zennora.reader.jinshu.module_novel.view.NovelTagBottomPopupView;

import java.util.ArrayList;
import java.util.List;

import com.zennora.reader.jinshu.lib_common.utils.ToastUtils;

import org.json.JSONObject;

import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.zennora.reader.jinshu.module_novel.BR;
import com.lxj.xpopup.XPopup;

@Route(path = "/novel/tag/content")
public class NovelTagContentActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    public ClickProxy clickProxy;

    public NovelTagContentStates states;

    public NovelTagContentPageAdapter pageAdapter;

    /**
     * selectedTagId starts as tagId and then follows tab selection; the popup marks it as the
     * current tag.
     */
    public int tagId, channelId, typeId, labelId, selectedTagId;

    public String tagName, labelName;

    /**
     * Items from the last loaded list. It stays null until bindTagList runs, and the popup confirm
     * handler searches it.
     */
    public List<NovelTagListBean.OptionsDTO.ItemsDTO> tagItems;

    public NovelClassifyRequester requester;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        pageAdapter = new NovelTagContentPageAdapter(getSupportFragmentManager(), getLifecycle());
        return new DataBindingConfig(R.layout.novel_activity_tag_content, BR.states, states)
                .addBindingParam(BR.VIEW_MODEL, clickProxy = new ClickProxy())
                .addBindingParam(BR.ITEM_BINDING, pageAdapter)
                .addBindingParam(BR.PAGE, this);
    }

    @Override
    public void initViewModel() {
        states = getActivityScopeViewModel(NovelTagContentStates.class);
        requester = getActivityScopeViewModel(NovelClassifyRequester.class);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The tab position indexes states.tags, so tab order must match the list set in
        // bindTagList.
        selectedTagId = states.tags.get().get(tab.getPosition()).getId();
        JSONObject data = new JSONObject();
        // Errors while filling the JSON are ignored, so the click event is still recorded with
        // whatever fields were added.
        try {
            data.put("tag_id", states.tags.get().get(tab.getPosition()).getId());
            data.put("tag_name", states.tags.get().get(tab.getPosition()).getName());
        } catch (Exception e) {

        }
        NewStat.getInstance().recordClickEvent(null, getPageCode(), "wkr34401", "wkr3440101", null, System.currentTimeMillis(), data);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void initData() {
        super.initData();
        // Defaults when extras are missing: tag and channel 0, type 3, label -1, and null for both
        // strings.
        tagId = getIntent().getIntExtra("TAG_ID", 0);
        tagName = getIntent().getStringExtra("TAG_NAME");
        channelId = getIntent().getIntExtra("CHANNEL_ID", 0);
        typeId = getIntent().getIntExtra("TYPE_ID", 3);
        labelId = getIntent().getIntExtra("LABEL_ID", -1);
        labelName = getIntent().getStringExtra("LABEL_NAME");
        // Seeded from the opening tag, so the popup can mark it even before any tab event fires.
        selectedTagId = tagId;
        // The load starts before observeTagList registers the observer, and bindTagList handles
        // the result.
        requester.loadTagList(channelId, tagId, typeId);
        observeTagList();
    }

    @Override
    public void initListener() {
        super.initListener();
        clickProxy.setOnClickListener(NovelTagContentActivity.this::handleClick);
    }

    private void handleClick(View v) {
        int id = v.getId();
        if (id == R.id.novel_tag_content_iv_back) {
            finish();
        } else if (id == R.id.novel_tag_content_iv_classic) {
            // A new popup is built on every tap. isDestroyOnDismiss releases it once dismissed,
            // and customHostLifecycle ties it to this activity's lifecycle.
            new XPopup.Builder(this)
                    .hasShadowBg(true)
                    .customHostLifecycle(getLifecycle())
                    .enableDrag(false)
                    .isDestroyOnDismiss(true)
                    .asCustom(new NovelTagBottomPopupView(NovelTagContentActivity.this, labelName, states.tags.get(), selectedTagId, NovelTagContentActivity.this.getPageCode(), new NovelTagBottomPopupView.OnPopClickListener() {
                        @Override
                        public void onConfirm(int id, BasePopupView popupView) {
                            // Maps a confirmed tag id back to its list position. With item ids 5,
                            // 8 and 12 and a confirmed id of 8, selectedIndex becomes 1. An id not
                            // in the list leaves selectedIndex unchanged, and for duplicate ids
                            // the first match wins.
                            for (NovelTagListBean.OptionsDTO.ItemsDTO item : tagItems) {
                                if (item.getId() == id) {
                                    states.selectedIndex.set(tagItems.indexOf(item));
                                    break;
                                }
                            }
                            if (popupView != null) {
                                popupView.dismiss();
                            }
                        }

                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            if (popupView != null) {
                                popupView.dismiss();
                            }
                        }
                    }, new RecyclerViewItemShowListener(this::trackTagClick)))
                    .show();
        }
    }

    /**
     * Records a show event, not a click, for the tag at the given list position; the popup
     * receives it wrapped in RecyclerViewItemShowListener.
     */
    private void trackTagClick(int position) {
        JSONObject data = new JSONObject();
        try {
            data.put("tag_id", states.tags.get().get(position).getId());
            data.put("tag_name", states.tags.get().get(position).getName());
        } catch (Exception e) {

        }
        NewStat.getInstance().recordShowEvent(null, getPageCode(), "wkr34402", "wkr3440202", null, System.currentTimeMillis(), data);
    }

    @Override
    public String getPageCode() {
        // Fixed page code used by every stat event from this activity and also passed to the
        // popup.
        return "wkr344";
    }

    public final void observeTagList() {
        requester.getTagListData().observe(this, this::bindTagList);
    }

    private void bindTagList(DataResult dataResult) {
        // Any null along data, options or items ends the page with a toast instead of showing
        // empty tabs. An empty but non-null items list passes this check.
        if (dataResult.getData() == null || ((NovelTagListBean) dataResult.getData()).getOptions() == null || ((NovelTagListBean) dataResult.getData()).getOptions().getItems() == null) {
            ToastUtils.show(getString(R.string.novel_tag_page_toast_no_data));
            finish();
            return;
        }
        tagItems = ((NovelTagListBean) dataResult.getData()).getOptions().getItems();
        states.tags.set(tagItems);
        pageAdapter.setItems(tagItems, channelId, typeId);
        // Notifies over the adapter's full count after setItems, so pages that already exist are
        // marked changed for the new items.
        pageAdapter.notifyItemRangeChanged(0, pageAdapter.getItemCount());
        // A non-empty title from the response replaces the label name taken from the intent, and
        // the popup reads labelName when it opens.
        if (!StringUtils.isEmpty(((NovelTagListBean) dataResult.getData()).getTitle())) {
            labelName = ((NovelTagListBean) dataResult.getData()).getTitle();
        }
        // Preselect the tab of the tag the page was opened with
        for (NovelTagListBean.OptionsDTO.ItemsDTO item : tagItems) {
            // If no item carries tagId, for example when the extra was absent and no tag has id 0,
            // selectedIndex keeps its current value (0 at first).
            if (item.getId() == tagId) {
                states.selectedIndex.set(tagItems.indexOf(item));
                break;
            }
        }
    }

    public static class NovelTagContentStates extends StateHolder {
        public State<List<NovelTagListBean.OptionsDTO.ItemsDTO>> tags = new State<>(new ArrayList<>());
        /**
         * Index of the tab to select. It starts at 0 and is set by preselection and by popup
         * confirmation.
         */
        public State<Integer> selectedIndex = new State<>(0);
    }
}
