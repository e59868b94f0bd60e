/*
 * Shows a row of tag tabs loaded through TagPageRequester and feeds the same list to the pager
 * adapter and to the bound state. A loading flag and a status value drive the empty and retry
 * views. onViewCreated registers the observers and starts a load, and a reconnect event from
 * LiveDataBus retries while status 4 is shown. While the page is resumed and not hidden, it takes
 * audio focus and mutes the music stream according to a stored flag; it undoes this on pause or
 * hide. A tag id left by the parent MainFragment becomes a tab selection once, either at once or
 * when the next tab list arrives.
 */
package com.zennora.reader.wangshu.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.ReaderApiUtil;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.NetworkUtils;
import com.zennora.reader.jinshu.lib_common.utils.StatusBarStyleUtil;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.BR;
import com.zennora.reader.wangshu.adapter.TagPageAdapter;
import com.zennora.reader.wangshu.data.bean.TagTabBean;
import com.zennora.reader.wangshu.domain.request.TagPageRequester;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import com.kunminx.architecture.ui.page.DataBindingConfig;

public class TagPageFragment extends BaseFragment implements TabLayout.OnTabSelectedListener, WsDefaultView.OnDefaultPageClickCallback {

    public TagPageStates states;
    public TagPageRequester requester;
    public ClickProxy clickProxy;
    public TagPageAdapter adapter;
    public AudioManager audioManager;
    // 外放是否静音
    public boolean streamMuted = false;
    // 进入时 是否静音
    public boolean muteEnabled = false;

    //选中的tabPosition
    public int tabPosition;

    // 需要跳转到的标签id
    public int tagId = -1;

    /**
     * True between onResume and onPause; onHiddenChanged switches audio only while this is set.
     */
    public boolean resumed;

    /**
     * Last value passed to onHiddenChanged; onResume skips audio setup while it is true.
     */
    public boolean hidden;

    // tagId 是否找到
    public boolean tagIdFound = false;


    public static TagPageFragment newInstance() {
        return new TagPageFragment();
    }


    @Override
    public DataBindingConfig getDataBindingConfig() {
        // The adapter and the click proxy are created here and stored in fields. initListener and
        // observeData use them afterwards, and states is passed to the binding as it stands, so it
        // must already be set.
        adapter = new TagPageAdapter(this);
        return new DataBindingConfig(R.layout.ws_fragment_tag_page, BR.vm, states)
                .addBindingParam(BR.click, clickProxy = new ClickProxy())
                .addBindingParam(BR.adapter, adapter)
                .addBindingParam(BR.tabSelectedListener, this);
    }


    @Override
    public void initViewModel() {
        states = getFragmentScopeViewModel(TagPageStates.class);
        requester = getFragmentScopeViewModel(TagPageRequester.class);
    }

    @Override
    public void initData() {
        requester.loadTabs();
        if (getContext() != null) {
            // The one place audioManager is assigned; restoreAudio and applyAudioFocus both call
            // it.
            audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        }
    }

    @Override
    public void initListener() {
        clickProxy.setOnClickListener(TagPageFragment::onViewClick);
    }

    public static void onViewClick(View view) {

    }

    /**
     * Both observers are tied to the view lifecycle, so this runs once per view. On success it
     * finds the index of any pending tagId, fills the adapter and states, and selects that tab. On
     * failure it keeps tabs that are already shown, or turns loading on with a status.
     */
    public final void observeData() {
        requester.getTabsResult().observe(getViewLifecycleOwner(), dataResult -> {
            List<TagTabBean> data = dataResult.getData();
            if (dataResult.getStatus().isSuccess() && data != null) {
                resetLoading();
                // Example: tab ids [5, 8, 12] with tagId 8 set tagIndex to 1; with no match, it
                // stays -1 and the selection is not touched.
                int tagIndex = -1;
                for(TagTabBean tag : data) {
                    if (tag.tabId == tagId) {
                        tagIdFound = true;
                        tagIndex = data.indexOf(tag);
                        break;
                    }
                }
                // The adapter and states.tabs get the same list, and only positions 0 to size-1
                // are refreshed.
                adapter.setData(data);

                states.tabs.set(data);
                adapter.notifyItemRangeChanged(0, data.size());
                if (tagIndex >= 0) { // 跳转到该标签
                    states.selectedIndex.set(tagIndex);
                    // tagId is cleared after the jump, so a later reload does not move the
                    // selection back to this tag.
                    tagId = -1;
                }
            } else {
                if(!NetworkUtils.isNetworkConnected()) {
                    // Status 4 is set whenever the device is offline, even when old tabs remain on
                    // screen.
                    states.status.set(4);
                }

                // With no tabs yet, loading stays on with status 1 when online or 4 when offline.
                // With tabs already loaded, loading is cleared and the adapter is refilled from
                // the kept list, so the old tabs stay usable.
                if(CollectionUtils.isEmpty(states.tabs.get())) {
                    setLoadState(NetworkUtils.isNetworkConnected() ? 1 : 4);
                } else {
                    resetLoading();
                    adapter.setData(states.tabs.get());
                    adapter.notifyItemRangeChanged(0, states.tabs.get().size());
                }
            }
        });

        LiveDataBus.getInstance().getTypedLiveData("common_is_net_work_available", Boolean.class)
                .observe(getViewLifecycleOwner(), b -> {
                    // Retries only when a true event arrives while loading is shown with status 4.
                    // Setting status 3 first means repeated true events start no second load until
                    // a failure sets 4 again.
                    if (states.status.get() != 3 && b && states.loading.get() && states.status.get() == 4) {
                        // 加载中的时候才能重试
                        setLoadState(3);
                        requester.loadTabs();
                    }
                });
    }

    public final void resetLoading() {
        states.loading.set(false);
    }

    @Override
    public void onRetry() {
        // Reloads without changing status; the result observer in observeData sets the next state.
        requester.loadTabs();
    }

    public void onNetworkSettingClick() {
        startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The position is stored before the custom view check, so onHiddenChanged can still find
        // the selected child for tabs without a custom view.
        tabPosition = tab.getPosition();
        if(tab.getCustomView() == null) {
            return;
        }
        TextView tvName = tab.getCustomView().findViewById(R.id.ws_tag_tv_tab_name);
        tvName.setTextColor(Color.WHITE);


        // Id and name are read by tab position from states.tabs. Any exception here, such as a
        // position past the list, is swallowed, and the click is still recorded with whatever
        // params were put.
        JSONObject clkParams = new JSONObject();
        try {
            clkParams.put("tag_id", states.tabs.get().get(tab.getPosition()).tabId);
            clkParams.put("tag_name", states.tabs.get().get(tab.getPosition()).tabName);
        } catch (Exception e) {
        }

        NewStat.getInstance().recordClickEvent(null,
                getPageCode(),
                "wkr33601",
                "wkr3360101", null, System.currentTimeMillis(), clkParams);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab.getCustomView() == null) {
            return;
        }
        // Without a context the color cannot be resolved, so the tab text keeps the white set on
        // selection.
        if (getContext() != null) {
            TextView tvName = tab.getCustomView().findViewById(R.id.ws_tag_tv_tab_name);
            tvName.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observers are registered before the load is started, so the result is handled by
        // observeData.
        observeData();
        requester.loadTabs();

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Keeps loading on; resetLoading is what turns it off.
     */
    public final void setLoadState(int state) {
        states.status.set(state);
        states.loading.set(true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        // Audio is switched here only while resumed; when paused, onPause has already restored it
        // and onResume will apply it again.
        if (resumed) {
            if (hidden) {
                restoreAudio();
            } else {
                applyAudioFocus();
            }
        }


        //子fragment设置隐藏
        if (adapter != null) {
            // The bounds check skips a stored position that is outside the current item count, for
            // example before any tabs are loaded.
            if (tabPosition >= 0 && tabPosition < adapter.getItemCount()) {
                // The child for the selected tab is looked up by the tag "f" plus the adapter's
                // item id, and the hidden change is forwarded to it.
                Fragment fragment = getChildFragmentManager().findFragmentByTag("f" + adapter.getItemId(tabPosition));
                if (fragment != null) {
                    fragment.onHiddenChanged(hidden);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // resumed is cleared before restoring, so a later onHiddenChanged while paused does not
        // touch audio.
        resumed = false;
        restoreAudio();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Skips audio setup when the page is not visible or is hidden; onHiddenChanged(false)
        // applies it later if this is still resumed.
        if (!isPageVisible() || hidden) {
            return;
        }

        applyAudioFocus();
        ReaderApiUtil.pauseAudio();
    }

    /**
     * Reads the flag with default false, so with nothing stored the stream is left as it is. It
     * unmutes only if music was not muted before entry and the flag is set, then gives up audio
     * focus.
     */
    public final void restoreAudio() {
        muteEnabled = MMKVUtils.getInstance().getBoolean("mmvk_tag_page_is_mute", false);

        if (!streamMuted && muteEnabled) {
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
        }
        audioManager.abandonAudioFocus(null);

    }

    /**
     * Runs each time the page becomes visible while resumed. It requests focus on O and above, and
     * posts bus values for the bottom tab color and for turning the main pager's swipe input off.
     * It records the prior mute state, mutes if allowed, and then uses any pending tag id from the
     * parent.
     */
    public final void applyAudioFocus() {
        //申请音频焦点
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioFocusRequest focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .build();
            audioManager.requestAudioFocus(focusRequest);
        }

        //通知底部tab颜色和状态栏样式
        LiveDataBus.getInstance().getTypedLiveData("common_main_bottom_tab_change_black", Boolean.class).postValue(false);
        StatusBarStyleUtil.setStatusBarStyle(getActivity(), 2);
        LiveDataBus.getInstance().getLiveData("common_main_activity_vp_input_enabled").postValue(false);

        //获取是否静音
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Below M this check is skipped, so streamMuted keeps its last value, which starts as
            // false.
            streamMuted = audioManager.isStreamMute(AudioManager.STREAM_MUSIC);
        }
        // 首次进入标签汇页 才静音
        muteEnabled = MMKVUtils.getInstance().getBoolean("mmvk_tag_page_is_mute", true);
        if (muteEnabled) {
            MMKVUtils.getInstance().putBoolean("mmvk_tag_page_is_mute", true);
        }
        //外放未静音启动静音
        if (!streamMuted && muteEnabled) {
            // Because streamMuted was read first, a stream the user had already muted is left
            // alone and not unmuted later by restoreAudio.
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
        }

        if (getParentFragment() != null) {
            // The parent is cast to MainFragment and the extra to Integer; any other parent or
            // value type throws ClassCastException.
            Object tagIdObj = ((MainFragment) getParentFragment()).tabArguments.get("TAG_PAGE_TAG_ID_KEY");

            if (tagIdObj != null) {
                tagId = (Integer) tagIdObj;

                // Selects the matching tab if the tabs are already loaded; on an empty list the
                // tab load selects it later, and the extra is still removed below, so the jump is
                // used once.
                for (TagTabBean tagTabBean : states.tabs.get()) {
                    if (tagTabBean.tabId == tagId) { // 跳转到该标签
                        states.selectedIndex.set(states.tabs.get().indexOf(tagTabBean));
                    }
                }
                ((MainFragment) getParentFragment()).tabArguments.remove("TAG_PAGE_TAG_ID_KEY");
            }
        }
    }

    @Override
    public String getPageCode() {
        return "wkr336";
    }

    /**
     * Starting values are an empty tab list, loading on, status 3 and the first tab selected; the
     * reconnect retry also sets status 3 before reloading.
     */
    public static class TagPageStates extends StateHolder {
        public final State<List<TagTabBean>> tabs = new State<>(new ArrayList<>());
        public final State<Boolean> loading = new State<>(true);
        public final State<Integer> status = new State<>(3);
        public final State<Integer> selectedIndex = new State<>(0);
    }
}
