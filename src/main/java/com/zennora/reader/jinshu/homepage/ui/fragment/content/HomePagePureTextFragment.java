/*
 * Builds a feed card from the post stored in the fragment arguments, copies its follow, collect
 * and count values into a fragment-scoped states holder, and puts the post's text into the
 * layout's container. Taps from the action column and the bottom strip arrive through the two
 * listener interfaces and go either to HomeContentDataRequester or to ARouter navigation. The
 * requester's results come back through two observers into setAuthorFollowStatus and
 * setBookFollowStatus, which subclasses override to write their own states. When the card sits in
 * the last tab, every resume also stores its ids in MMKV.
 */
package com.zennora.reader.jinshu.homepage.ui.fragment.content;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.homepage.BR;
import com.zennora.reader.jinshu.homepage.R;
import com.zennora.reader.jinshu.homepage.data.bean.HomePageContentBean;
import com.zennora.reader.jinshu.homepage.domain.request.HomeContentDataRequester;
import com.zennora.reader.jinshu.homepage.ui.CollectionPageActivity;
import com.zennora.reader.jinshu.homepage.ui.view.HomePageBottomView;
import com.zennora.reader.jinshu.homepage.ui.view.HomePageInteractView;
import com.zennora.reader.jinshu.lib_common.data.bean.home.LandSlideLocalBean;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.StringUtils;

/**
 * Feed card of a text post: the text with the author/collect/share column and the book strip.
 */
public class HomePagePureTextFragment extends BaseFragment implements HomePageInteractView.HomePageInteractViewClickListener,
        HomePageBottomView.HomePageBottomListener {
    /**
     * Read from the arguments in initViewModel and changed in place when the follow or collect
     * status changes.
     */
    public HomePageContentBean contentBean;
    public PureTextContentStates contentStates;
    public HomeContentDataRequester dataRequester;
    public boolean lastTab;
    public ActivityResultLauncher<Intent> collectionLauncher;

    public static HomePagePureTextFragment newInstance(HomePageContentBean bean, int position, boolean isLastTab) {
        return withArgs(new HomePagePureTextFragment(), bean, position, isLastTab);
    }

    /**
     * Shared by every card type so all of them read the same keys; position is only stored here
     * and is read by the video list card.
     */
    static <T extends androidx.fragment.app.Fragment> T withArgs(T fragment, HomePageContentBean bean, int position, boolean isLastTab) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("homepage_content_bean", bean);
        bundle.putInt("homepage_content_position", position);
        bundle.putBoolean("homepage_tab_is_last_tab", isLastTab);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.homepage_content_puretext_fragment, BR.contentStates, contentStates).addBindingParam(BR.fragment, this);
    }

    @Override
    public void initViewModel() {
        // A subclass may set its own holder before calling this method; that holder is kept, so
        // the fields below land in it.
        if (contentStates == null) {
            contentStates = getFragmentScopeViewModel(PureTextContentStates.class);
        }
        dataRequester = getFragmentScopeViewModel(HomeContentDataRequester.class);
        contentBean = requireArguments().getParcelable("homepage_content_bean");
        lastTab = requireArguments().getBoolean("homepage_tab_is_last_tab");
        contentStates.contentBean.set(contentBean);
        contentStates.authorFollowStatus.set(contentBean.isFollow);
        contentStates.bookFollowStatus.set(contentBean.isCollect);
        contentStates.commentNumber.set(contentBean.commentCount);
        contentStates.shareNumber.set(contentBean.forwardCount);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The post's text fills the page's container (the video card, built on this one, has none).
        FrameLayout container = view.findViewById(R.id.container);
        if (container != null) {
            TextView text = new TextView(mActivity);
            text.setText(contentBean.content);
            text.setTextColor(Color.WHITE);
            text.setTextSize(16);
            container.addView(text);
        }
        // The returned intent's follow status replaces the local one; a missing extra leaves
        // contentBean.isFollow unchanged, and a result without an intent is ignored.
        collectionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getData() != null) {
                contentBean.isFollow = result.getData().getIntExtra("homepage_collection_isfollow_status", contentBean.isFollow);
                setAuthorFollowStatus(contentBean.isFollow);
            }
        });
        // Both results go through the overridable setters, so the video card's states receive the
        // values instead of contentStates.
        dataRequester.getCountResult().observe(getViewLifecycleOwner(), r -> setAuthorFollowStatus(r.getData()));
        dataRequester.getActionResult().observe(getViewLifecycleOwner(), r -> setBookFollowStatus(r.getData()));
    }

    public void setAuthorFollowStatus(int status) {
        contentStates.authorFollowStatus.set(status);
    }

    public void setBookFollowStatus(int status) {
        contentStates.bookFollowStatus.set(status);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume overwrites the stored entry, so it holds the ids of the last-tab card shown
        // most recently.
        if (lastTab) {
            MMKVUtils.getInstance().putParcelable("mmkv_key_home_detail_left_slide_data", new LandSlideLocalBean(contentBean.feedId, contentBean.userId, contentBean.bookId, contentBean.chapterId));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Raised for the bound layout through releaseAnimation when the fragment is destroyed;
        // nothing here resets it.
        contentStates.releaseAnimation.set(true);
    }

    @Override
    public void onCollectStatusChanged(long bookId, int status) {
        // The long id is compared as text with the String bookId: 42 matches "42" but not "042",
        // and events for other books are ignored.
        if (String.valueOf(bookId).equals(contentBean.bookId)) {
            contentBean.isCollect = status;
            setBookFollowStatus(status);
        }
    }

    @Override
    public void onShareClick() {
        openReader();
    }

    @Override
    public void onCommentClick() {
        // The author's id is passed to the personal page route as a string extra.
        ARouter.getInstance().build("/mine/container/personal").withString("userId", String.valueOf(contentBean.userId)).navigation(mActivity);
    }

    @Override
    public void onFollowClick() {
        // A card whose userId is below 1 sends no request.
        if (contentBean.userId >= 1L) {
            dataRequester.loadCount(contentBean.userId);
        }
    }

    @Override
    public void onCollectClick(int status) {
        // Both ids must be at least 1, or the tap is dropped.
        if (contentBean.userId < 1L || contentBean.feedId < 1L) {
            return;
        }
        // status is the state HomePageInteractView asks for. Collecting an uncollected book
        // (collectState 0) arrives as 1 and goes to requestAction; removing arrives as 0 and goes
        // to submitAction.
        if (status == 0) {
            dataRequester.submitAction(contentBean);
        } else {
            dataRequester.requestAction(contentBean);
        }
    }

    @Override
    public void onCollectionClick(long feedId) {
        // A card outside a collection, or one whose collection type is 3, opens the reader
        // directly. Any other collection opens CollectionPageActivity, whose result updates the
        // follow status through collectionLauncher.
        if (contentBean.mContentCollectionBean == null || contentBean.mContentCollectionBean.type == 3) {
            openReader();
            return;
        }
        Intent intent = new Intent(mActivity, CollectionPageActivity.class);
        intent.putExtra("extra_feed_id", contentBean.feedId);
        intent.putExtra("collection_page_bean", contentBean.mContentCollectionBean);
        collectionLauncher.launch(intent);
    }

    public final void openReader() {
        // An empty or "0" book id opens nothing, and a non-numeric book or chapter id makes
        // parseInt throw, so the navigation is skipped silently. An empty chapter id is sent as
        // chapter 0; for example, bookId "12" with chapterId "" opens book 12 at chapter 0.
        if (StringUtils.isEmpty(contentBean.bookId) || "0".equals(contentBean.bookId)) {
            return;
        }
        try {
            ARouter.getInstance().build("/reader/main/container").withInt("param_from", 1)
                    .withInt("book_id", Integer.parseInt(contentBean.bookId))
                    .withInt("chapter_id", StringUtils.isEmpty(contentBean.chapterId) ? 0 : Integer.parseInt(contentBean.chapterId))
                    .navigation(getActivity());
        } catch (NumberFormatException ignored) {
        }
    }

    /**
     * Fields the card layout binds to. The follow and collect statuses start at -1 and are
     * replaced from the post in initViewModel.
     */
    public static class PureTextContentStates extends StateHolder {
        public final State<HomePageContentBean> contentBean = new State<>(null);
        public final State<Boolean> releaseAnimation = new State<>(false);
        public final State<Boolean> resetAuthorFollow = new State<>(false);
        public final State<Integer> pageIndex = new State<>(0);
        public final State<Integer> previousPageIndex = new State<>(0);
        public final State<Integer> progressMax = new State<>(100);
        public final State<Integer> layoutProgress = new State<>(0);
        public final State<Integer> authorFollowStatus = new State<>(-1);
        public final State<Integer> bookFollowStatus = new State<>(-1);
        public final State<Integer> commentNumber = new State<>(0);
        public final State<Integer> shareNumber = new State<>(0);
    }
}
