/*
 * Shows one cartoon feed item and handles its follow, collect, share, profile and collection
 * actions. initViewModel reads the item and last-tab flag from the arguments and puts the item
 * into a fragment-scoped CartoonContentStates that the layout binds to. Click callbacks either
 * navigate with ARouter, call the shared HomeContentDataRequester, or start the collection page
 * through collectionLauncher. observeLiveData, run from onViewCreated, copies requester results
 * and LiveDataBus events into the states and the item. collectionLauncher must be registered in
 * onAttach before any collection click can launch it.
 */
package com.zennora.reader.jinshu.homepage.ui.fragment.content;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import com.google.gson.Gson;
import com.lxj.xpopup.core.BasePopupView;
import com.zennora.reader.jinshu.homepage.BR;
import com.zennora.reader.jinshu.homepage.R;
import com.zennora.reader.jinshu.homepage.data.bean.CartoonBean;
import com.zennora.reader.jinshu.homepage.data.bean.ContentCollectionBean;
import com.zennora.reader.jinshu.homepage.data.bean.HomePageContentBean;
import com.zennora.reader.jinshu.homepage.domain.request.HomeContentDataRequester;
import com.zennora.reader.jinshu.homepage.ui.CollectionPageActivity;
import com.zennora.reader.jinshu.homepage.ui.fragment.container.HomePageContentContainerFragment;
import com.zennora.reader.jinshu.homepage.ui.view.HomePageBottomView;
import com.zennora.reader.jinshu.homepage.ui.view.HomePageInteractView;
import com.zennora.reader.jinshu.homepage.ui.view.HomePagePopView;
import com.zennora.reader.jinshu.lib_common.data.bean.home.LandSlideLocalBean;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.StatusBarStyleUtil;
import com.zennora.reader.jinshu.lib_common.utils.StringUtils;
import com.youth.banner.listener.OnPageChangeListener;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

/**
 * Feed page that shows one cartoon item.
 */
public class HomePageCartoonFragment extends BaseFragment implements HomePageInteractView.HomePageInteractViewClickListener, HomePageBottomView.HomePageBottomListener, OnPageChangeListener {

    /**
     * Fragment-scoped requester; observeLiveData routes its count results to applyFollowState and
     * its action results to applyCollectState.
     */
    public HomeContentDataRequester dataRequester;
    /**
     * When true, onResume saves this item's ids to MMKV each time the page resumes.
     */
    public boolean isLastTab;
    /**
     * Last selected banner page; updatePageProgress copies it into previousPage before replacing
     * it.
     */
    public int currentPosition;
    public CartoonContentStates states;
    /**
     * Registered in onAttach; onCollectionClick uses it for collections whose type is not 3, and
     * results go to onCollectionResult.
     */
    public ActivityResultLauncher<Intent> collectionLauncher;
    /**
     * This page's item, from the fragment arguments.
     */
    public HomePageContentBean contentBean;

    /**
     * followed is true only when the result data is 0, so a result of 1 sets it to false.
     */
    private void applyFollowState(DataResult<Integer> result) {
        states.followed.set(result.getData() == 0);
        // 处理关注/取关逻辑
    }

    /**
     * Copies the action result unchanged into collectStatus, which the layout reads.
     */
    private void applyCollectState(DataResult<Integer> result) {
        states.collectStatus.set(result.getData());
        // 处理收藏/取消收藏逻辑
    }

    /**
     * Acts only on RESULT_OK with a result intent; any other result leaves the state unchanged.
     */
    private void onCollectionResult(ActivityResult result) {
        if (result != null && result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            // Only a HomePageContentContainerFragment parent receives the returned bean through
            // insertContentBean.
            if (getParentFragment() instanceof HomePageContentContainerFragment){
                HomePageContentBean bean = result.getData().getParcelableExtra("homepage_content_home_tab_bean");
                HomePageContentContainerFragment fragment = (HomePageContentContainerFragment) getParentFragment();
                fragment.insertContentBean(bean);
            }
            // If the extra is missing, the current isFollow is kept as the default.
            contentBean.isFollow =  result.getData().getIntExtra("homepage_collection_isfollow_status",contentBean.isFollow);
            states.followStatus.set(contentBean.isFollow);
        }
    }

    /**
     * Packs the arguments under the keys that initViewModel reads back.
     */
    public static HomePageCartoonFragment newInstance(HomePageContentBean bean, int position, boolean
        isLastTab) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("homepage_content_bean", bean);
        bundle.putInt("homepage_content_position",position);
        bundle.putBoolean("homepage_tab_is_last_tab",isLastTab);
        HomePageCartoonFragment fragment = new HomePageCartoonFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onShareClick() {
        // Items without a book id have nothing to open.
        if (StringUtils.isEmpty(contentBean.bookId)){
            return;
        }
        // A non-numeric bookId or chapterId makes parseInt throw; the catch swallows it, so no
        // navigation happens.
        try {
            ARouter.getInstance().build("/reader/main/container")
                    .withInt("param_from", 1)
                    .withInt("book_id", Integer.parseInt(contentBean.bookId))
                    .withInt("chapter_id", Integer.parseInt(contentBean.chapterId))
                    .navigation(getActivity());
        }catch (Exception e){

        }
    }

    @Override
    public void onCommentClick() {
        // Opens the item author's personal page, passing userId as a string.
        ARouter.getInstance().build("/mine/container/personal")
                .withString("userId",String.valueOf(contentBean.userId))
                .navigation(mActivity);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // Binds the states as contentStates and this fragment as both cartoonFragment and
        // fragment, so the layout can call the click handlers.
        return new DataBindingConfig(R.layout.homepage_content_cartoon_fragment, BR.contentStates,states).addBindingParam(BR.cartoonFragment,this).addBindingParam(BR.fragment,this);
    }

    @Override
    public void initViewModel() {
        // Without arguments, contentBean stays null and the contentBean state is set to null.
        if (getArguments() != null){
            contentBean = getArguments().getParcelable("homepage_content_bean");
            isLastTab = getArguments().getBoolean("homepage_tab_is_last_tab");
        }
        // The states are fetched after the arguments are read, so the contentBean state receives
        // the parsed item.
        states = getFragmentScopeViewModel(CartoonContentStates.class);
        states.contentBean.set(contentBean);
        dataRequester = getFragmentScopeViewModel(HomeContentDataRequester.class);
    }

    @Override
    public void onFollowClick() {
        long userId = contentBean.userId;
        // User ids below 1 count as absent, so the click does nothing.
        if (userId < 1L) return;
        try {
            // The answer arrives through getCountResult and is applied in applyFollowState.
            dataRequester.loadCount(userId);
        }catch (Exception e){

        }
    }

    @Override
    public void onCollectStatusChanged(long bookId, int isCollect) {
        // bookId is held as a string, so the numeric id is converted first; for example 42 matches
        // "42".
        if (String.valueOf(bookId).equals(contentBean.bookId)){
            contentBean.isCollect = isCollect;
            states.collectStatus.set(isCollect);
        }
    }

    @Override
    public void onCollectClick(int isCollect) {
        // Needs both a positive user id and a positive feed id.
        if (contentBean.userId<1L || contentBean.feedId<1L){
            return;
        }
        try {
            // An isCollect of 0 goes to submitAction and any other value to requestAction; either
            // result reaches applyCollectState.
            if (isCollect == 0){
                dataRequester.submitAction(contentBean);
            }else{
                dataRequester.requestAction(contentBean);
            }
        }catch (Exception e){

        }
    }

    /**
     * previousPage must be set before currentPosition is overwritten. For example, selecting page
     * 3 after page 1 gives currentPage 3, previousPage 1 and currentPosition 3; maxProgress is
     * always 100.
     */
    public final void updatePageProgress(int position) {
        states.currentPage.set(position);
        states.maxProgress.set(100);
        states.previousPage.set(currentPosition);
        currentPosition = position;
    }

    /**
     * Needs initViewModel to have run and the view to exist, because all observers are tied to the
     * view lifecycle and are removed when the view is destroyed.
     */
    public final void observeLiveData() {
        dataRequester.getCountResult().observe(getViewLifecycleOwner(), this::applyFollowState);
        dataRequester.getActionResult().observe(getViewLifecycleOwner(), this::applyCollectState);

        // The key ends with this item's userId, so only follow changes for this author arrive
        // here.
        LiveDataBus.getInstance().getTypedLiveData("common_author_follow_status_sync"+contentBean.userId, Integer.class).observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer status) {
                states.followStatus.set(status);
            }
        });

        LiveDataBus.getInstance().getTypedLiveData("novel_sync_remove_favorite_novel",String.class).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String cancelBookIds) {
                boolean removed = false;
                // The payload is a JSON array of book ids; for example "[7,42]" with bookId "42"
                // sets removed and clears the collect state.
                List<Integer> list = new Gson().fromJson(cancelBookIds, new com.google.gson.reflect.TypeToken<List<Integer>>(){}.getType());
                for (Integer bid : list){
                    if (String.valueOf(bid).equals(contentBean.bookId)){
                        removed = true;
                        break;
                    }
                }
                if (removed){
                    contentBean.isCollect = 0;
                    states.collectStatus.set(0);
                }
            }
        });
    }

    @Override
    public void onCollectionClick(long feedId) {
        // Needs positive feed and user ids and collection data.
        if (contentBean.feedId<1L || contentBean.userId < 1L || contentBean.mContentCollectionBean == null){
            return;
        }
        // Type 3 opens the reader directly: the text reader when isAudioBook is 0, otherwise the
        // audio reader, both with the item's book and chapter ids.
        if (contentBean.mContentCollectionBean.type == 3){
            int isAudioBook = contentBean.mContentCollectionBean.isAudioBook;
            try {
                if (isAudioBook == 0){
                    ARouter.getInstance()
                            .build("/reader/main/container")
                            .withInt("param_from", 1)
                            .withInt("book_id", Integer.parseInt(contentBean.bookId))
                            .withInt("chapter_id", Integer.parseInt(contentBean.chapterId))
                            .navigation(getActivity());
                }else {
                    ARouter.getInstance()
                            .build("/reader/audio/container")
                            .withInt("param_from", 1)
                            .withInt("book_id", Integer.parseInt(contentBean.bookId))
                            .withInt("chapter_id", Integer.parseInt(contentBean.chapterId))
                            .navigation(getActivity());
                }
            }catch (Exception e){

            }

        }else{
            // Other types open CollectionPageActivity through the launcher, so its result comes
            // back to onCollectionResult.
            Intent intent = new Intent(mActivity, CollectionPageActivity.class);
            Bundle bundle = new Bundle();
            bundle.putLong("extra_feed_id",contentBean.feedId);
            bundle.putParcelable("collection_page_bean",contentBean.mContentCollectionBean);
            intent.putExtras(bundle);
            collectionLauncher.launch(intent);
        }
    }

    public final void showPopView() {
        // A detached fragment has no context to build the popup with.
        if (!isAdded() || getContext() == null) return;

        HomePagePopView pop = new HomePagePopView(getContext());
        // The popup has no shadow or drag, is offset 1000 px vertically, and is destroyed on
        // dismiss.
        new XPopup.Builder(getContext())
                .hasShadowBg(false)
                .enableDrag(false)
                .offsetY(1000)
                .setPopupCallback(new SimpleCallback(){
                    @Override
                    public void onShow(BasePopupView basePopupView) {
                        // popShown starts true, goes false while the popup is showing and returns
                        // to true on dismiss.
                        states.popShown.set(false);
                    }

                    @Override
                    public void onDrag(BasePopupView basePopupView, int value, float fraction, boolean upOrLeft) {
                        super.onDrag(basePopupView, value, fraction, upOrLeft);
                        // The drag amount is mirrored into popProgress for the layout.
                        states.popProgress.set(value);
                    }

                    @Override
                    public void onDismiss(BasePopupView basePopupView) {
                        states.popShown.set(true);
                    }
                })
                .isDestroyOnDismiss(true)
                .asCustom(pop)
                .show();

        // The item is handed to the popup view after show() is called.
        pop.setData(contentBean);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registered in onAttach because activity-result launchers must be registered before the
        // fragment reaches STARTED.
        collectionLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onCollectionResult
        );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Marks the states as destroyed for anything still bound to them.
        states.destroyed.set(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume applies status bar style 1 and posts true on the tab text-color bus.
        StatusBarStyleUtil.setStatusBarStyle(getActivity(),1);
        LiveDataBus.getInstance().getTypedLiveData("homepage_tab_refresh_textcolor", Boolean.class).postValue(true);
        // Only the last tab stores its feed, user, book and chapter ids for the left-slide screen.
        if (isLastTab){
            MMKVUtils.getInstance().putParcelable("mmkv_key_home_detail_left_slide_data",new LandSlideLocalBean(contentBean.feedId,contentBean.userId,contentBean.bookId,contentBean.chapterId));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Only page selection updates progress; both scroll callbacks are empty.
        updatePageProgress(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // imageCount stays 0 unless there is more than one image.
        if (contentBean != null && contentBean.mCartoonBean != null && contentBean.mCartoonBean.imageUrl.size() > 1){
            states.imageCount.set(contentBean.mCartoonBean.imageUrl.size());
        }
        // Observers are registered here because the view lifecycle owner exists only after the
        // view is created.
        observeLiveData();
    }

    @Override
    public void onMoreClick() {
        showPopView();
    }

    /**
     * States bound to the layout; the integer statuses start at -1 until a result or bus event
     * sets them.
     */
    public static class CartoonContentStates extends StateHolder {
        public final State<HomePageContentBean> contentBean = new State<>(null);
        public final State<Boolean> followed = new State<>(false);

        public final State<Integer> followStatus = new State<>(-1);
        public final State<Integer> collectStatus = new State<>(-1);
        public final State<Integer> selectedStatus = new State<>(-1);
        public final State<Integer> shareStatus = new State<>(-1);
        public final State<Boolean> destroyed = new State<>(false);

        public final State<Boolean> popShown = new State<>(true);
        public final State<Integer> popProgress = new State<>(0);
        public final State<Integer> imageCount = new State<>(0);
        public final State<Integer> currentPage = new State<>(0);
        public final State<Integer> maxProgress = new State<>(100);
        public final State<Integer> previousPage = new State<>(0);
    }
}
