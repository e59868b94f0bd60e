/*
 * Inflates the action column, fills it from a post, and turns taps into calls on a
 * HomePageInteractViewClickListener. collectState mirrors the selected state of the collect icon
 * and decides which state a collect tap requests. The follow badge is shown for unfollowed
 * authors, and the owner can fade it out or restore it.
 */
package com.zennora.reader.jinshu.homepage.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.zennora.reader.jinshu.homepage.R;
import com.zennora.reader.jinshu.homepage.data.bean.HomePageContentBean;
import com.zennora.reader.jinshu.homepage.databinding.HomepageContentCommonInteractLayoutBinding;

/**
 * Right-hand action column of a feed card: author avatar with follow badge, collect, comment and
 * share counts, and the book cover.
 */
public class HomePageInteractView extends FrameLayout {

    public interface HomePageInteractViewClickListener {
        void onShareClick();

        void onCommentClick();

        void onFollowClick();

        /**
         * status is the collect state being requested, 1 or 0, not the current state.
         */
        void onCollectClick(int status);

        /**
         * A default method, so listeners without a more action need not implement it.
         */
        default void onMoreClick() {
        }
    }

    public HomepageContentCommonInteractLayoutBinding binding;
    public HomePageInteractViewClickListener listener;
    public HomePageContentBean contentBean;
    /**
     * 1 when the book is collected; any other value counts as not collected.
     */
    public int collectState;

    public HomePageInteractView(@NonNull Context context) {
        this(context, null);
    }

    public HomePageInteractView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.homepage_content_common_interact_layout, this, true);
        binding.setClickProxy(new ClickProxy());
    }

    public void setHomePageInteractViewClickListener(HomePageInteractViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * bean must not be null. The badge is hidden only when isFollow is 1, and a missing avatar or
     * cover URL leaves that image as it was.
     */
    public void setContentBean(HomePageContentBean bean) {
        contentBean = bean;
        binding.titleText.setText(bean.nickname);
        binding.subtitleText.setText(bean.bookName);
        setCommentCount(bean.commentCount);
        setShareCount(bean.forwardCount);
        setCollectState(bean.isCollect);
        binding.badgeIcon.setVisibility(bean.isFollow == 1 ? GONE : VISIBLE);
        if (bean.avatar != null) {
            Glide.with(this).load(bean.avatar).into(binding.avatarImage);
        }
        if (bean.bookCover != null) {
            Glide.with(this).load(bean.bookCover).into(binding.coverImage);
        }
    }

    public void scheduleHideFollow() {
        // Fades the badge out over 300 ms and only then removes it from the layout.
        binding.badgeIcon.animate().alpha(0f).setDuration(300).withEndAction(() -> binding.badgeIcon.setVisibility(GONE)).start();
    }

    public void scheduleShowFollow() {
        // Cancelling first stops a running fade whose end action would otherwise hide the badge
        // again after it is shown.
        binding.badgeIcon.animate().cancel();
        binding.badgeIcon.setAlpha(1f);
        binding.badgeIcon.setVisibility(VISIBLE);
    }

    public void setCollectState(int state) {
        collectState = state;
        binding.firstIcon.setSelected(state == 1);
    }

    public void cancelAnimation() {
        binding.badgeIcon.animate().cancel();
    }

    public void setCommentCount(int count) {
        // Negative counts are shown as 0; for example, -3 is displayed as "0".
        binding.commentText.setText(String.valueOf(Math.max(count, 0)));
    }

    public void setShareCount(int count) {
        // The share count is written into likeText.
        binding.likeText.setText(String.valueOf(Math.max(count, 0)));
    }

    public class ClickProxy {
        public void onCommentClick() {
            if (listener != null) listener.onCommentClick();
        }

        public void onFollowClick() {
            if (listener != null) listener.onFollowClick();
        }

        public void onCollectClick() {
            // The listener gets the state asked for: 1 collects, 0 removes.
            if (listener != null) listener.onCollectClick(collectState == 1 ? 0 : 1);
        }

        public void onShareClick() {
            if (listener != null) listener.onShareClick();
        }

        public void onBlankClickA() {
        }

        /**
         * Calls the listener's onMoreClick, which does nothing unless overridden; the A variant
         * does nothing at all.
         */
        public void onBlankClickB() {
            if (listener != null) listener.onMoreClick();
        }
    }
}
