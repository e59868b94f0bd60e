/*
 * Inflates the bottom strip, fills its three labels from a post, and reports taps to a
 * HomePageBottomListener. The text card implements that listener to open the collection page or
 * the reader.
 */
package com.zennora.reader.jinshu.homepage.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.zennora.reader.jinshu.homepage.R;
import com.zennora.reader.jinshu.homepage.data.bean.HomePageContentBean;
import com.zennora.reader.jinshu.homepage.databinding.HomepageContentCommonBottomViewLayoutBinding;

/**
 * Bottom strip of a feed card: the collection or book the card belongs to; a tap opens it.
 */
public class HomePageBottomView extends FrameLayout {

    public interface HomePageBottomListener {
        void onCollectionClick(long feedId);
    }

    public HomepageContentCommonBottomViewLayoutBinding binding;
    public HomePageBottomListener listener;
    public HomePageContentBean contentBean;

    public HomePageBottomView(@NonNull Context context) {
        this(context, null);
    }

    public HomePageBottomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.homepage_content_common_bottom_view_layout, this, true);
        binding.setClickProxy(new ClickProxy());
    }

    public void setHomePageBottomListener(HomePageBottomListener listener) {
        this.listener = listener;
    }

    /**
     * The first label shows the collection title when the post belongs to a collection and the
     * book name otherwise; title and nickname fill the other two labels. bean must not be null.
     */
    public void setContentBean(HomePageContentBean bean) {
        contentBean = bean;
        boolean inCollection = bean.mContentCollectionBean != null;
        binding.firstLabel.setText(inCollection ? bean.mContentCollectionBean.collectionTitle : bean.bookName);
        binding.secondLabel.setText(bean.title);
        binding.thirdLabel.setText(bean.nickname);
    }

    public class ClickProxy {
        /**
         * Taps do nothing until both the listener and a post are set; cover and nickname taps
         * report the same feed id.
         */
        public void onCoverClick() {
            if (listener != null && contentBean != null) listener.onCollectionClick(contentBean.feedId);
        }

        public void onNicknameClick() {
            onCoverClick();
        }
    }
}
