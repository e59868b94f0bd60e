/*
 * Shows a user's profile page with a header bound to profile fields, a follow button, and an
 * adapter holding a single PersonalCenterTabFragment. The userId string is set by route autowiring
 * and parsed to a long for the profile and follow requests. If the id cannot be parsed, the host
 * activity is finished. Load-more and a successful follow are forwarded to the tab fragment, and
 * the app bar offset sets state.scrollAlpha.
 */
package com.zennora.reader.jinshu.module_mine.ui.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.appbar.AppBarLayout;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener;
import com.zennora.reader.jinshu.lib_common.utils.NumFormatUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;
import com.zennora.reader.jinshu.module_mine.domain.request.PersonalCenterRequester;
import com.zennora.reader.jinshu.module_mine.ui.adapter.PersonaclCenterAdapter;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import com.kunminx.architecture.ui.page.DataBindingConfig;

@Route(path = "/mine/page/personal")
public class PersonalCenterFragment extends BaseFragment implements OnLoadMoreListener, AppBarLayout.OnOffsetChangedListener {

    /**
     * Kept as a String and parsed with Long.parseLong at each request, so a null or non-numeric
     * value throws there.
     */
    @Autowired(name = "userId")
    public String userId;

    public ClickProxy clickProxy;
    public PersonalCenterFragmentState state;
    public PersonalCenterRequester requester;
    public PersonaclCenterAdapter adapter;

    public static class PersonalCenterFragmentState extends StateHolder {

        public final State<String> avatar = new State<>("");

        public final State<String> nickName = new State<>("");

        public final State<String> intro = new State<>("");

        public final State<String> fansCount = new State<>("");

        public final State<String> likeCount = new State<>("");

        public final State<String> feedCount = new State<>("");

        public final State<Boolean> showLoading = new State<>(true);

        public final State<Boolean> followed = new State<>(false);

        public final State<Boolean> followLoading = new State<>(false);

        public final State<Boolean> showFollowButton = new State<>(true);

        public final State<String> feedCountText = new State<>("");

        public final State<Float> scrollAlpha = new State<>(0f);
    }

    public PersonalCenterTabFragment tabFragment;

    public final List<Fragment> fragments = new ArrayList<>();

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // The adapter is created here, before binding, and initView then feeds it the fragment
        // list.
        adapter = new PersonaclCenterAdapter(this);
        return new DataBindingConfig(R.layout.mine_fragment_personal, BR.vm, state)
                .addBindingParam(BR.click, clickProxy = new ClickProxy())
                .addBindingParam(BR.listener, this)
                .addBindingParam(BR.adapter, adapter)
                .addBindingParam(BR.offsetChangedListener, this)
                .addBindingParam(BR.fragment, this);
    }

    @Override
    public void initViewModel() {
        state = getFragmentScopeViewModel(PersonalCenterFragmentState.class);
        requester = getFragmentScopeViewModel(PersonalCenterRequester.class);
    }

    @Override
    public void initView() {
        super.initView();

        // The tab fragment is created once and reused if initView runs again.
        if (tabFragment == null) {
            tabFragment = PersonalCenterTabFragment.newInstance(userId);
        }

        // The list is cleared first so that repeated initView calls do not add the tab fragment
        // twice.
        if (!CollectionUtils.isEmpty(fragments)) {
            fragments.clear();
        }
        fragments.add(tabFragment);

        adapter.setData(fragments);
    }

    @Override
    public void initData() {
        super.initData();

        // A missing or unparsable userId makes parseLong throw, and the page closes its activity
        // instead of loading.
        try {
            requester.loadPersonalInfo(Long.parseLong(userId));
        } catch (Exception e) {
            mActivity.finish();
        }

        // A single click proxy serves both the back button and the toolbar follow button, told
        // apart by view id.
        clickProxy.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
                    return;
                }

                if (v.getId() == R.id.iv_back) {
                    mActivity.finish();
                } else if (v.getId() == R.id.tv_toolbar_follow) {
                    // followed is set true at once, before the reply; the follow observer sets it
                    // back to false when the result data is 0.
                    requester.follow(Long.parseLong(userId));
                    state.followed.set(true);
                }
            }
        });
    }

    @Override
    public void initObserver() {
        super.initObserver();

        // Observed with the view lifecycle owner, so updates stop once the view is destroyed; a
        // failed result changes nothing.
        requester.getPersonalInfoResult().observe(getViewLifecycleOwner(),result -> {
            if (result.getStatus().isSuccess()) {
                state.avatar.set(result.getData().avatar);
                state.nickName.set(result.getData().nickName);
                state.intro.set(result.getData().intro);
                state.fansCount.set(NumFormatUtils.format(result.getData().fansCount,""));
                state.likeCount.set(NumFormatUtils.format(result.getData().likeCount,""));
                state.feedCount.set(NumFormatUtils.format(result.getData().feedCount,""));
                // Unlike feedCount, the text form passes the raw feedCount into the string
                // resource rather than the formatted value.
                state.feedCountText.set(getResources().getString(R.string.mine_personal_center_feed_count, result.getData().feedCount));
            }
        });


        requester.getFollowResult().observe(getViewLifecycleOwner(),result -> {
            if (result.getData() == 0) {
                state.followed.set(false);
            } else {
                if (tabFragment != null) {
                    // Any non-zero follow result tells the tab fragment to mark its items as
                    // followed.
                    tabFragment.setAllFollow(true);
                }
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (tabFragment != null) {
            // The tab fragment owns the feed list, so paging is delegated to it.
            tabFragment.loadMore();
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // With no scroll range there is nothing to fade, so alpha is left unchanged.
        if (appBarLayout.getTotalScrollRange() == 0) {
            return;
        }

        // alpha grows with the scrolled distance in dp, capped at 1
        float alpha = Math.abs(ScreenUtils.pxToDp(verticalOffset) / 160f);
        // If pxToDp gives -80, alpha is 0.5; at -160 dp or further it is clamped to 1.
        state.scrollAlpha.set(alpha > 1 ? 1f : alpha);
    }
}
