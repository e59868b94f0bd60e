/*
 * Static data-binding adapters that forward layout attribute values to RecyclerViews and the home
 * page's custom views. Most setters filter the value first. Null beans, negative max or progress,
 * zero or negative comment and share counts, and the DEFAULT play status are skipped, which leaves
 * the view as it was. Other setters map small integer codes to actions or drawables, and viewScale
 * turns a height into a scale factor.
 */
package com.zennora.reader.jinshu.homepage.bind;

import android.view.View;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.homepage.R;
import com.zennora.reader.jinshu.homepage.constant.MediaPlayStatus;
import com.zennora.reader.jinshu.lib_ui.data.bean.AudioBean;
import com.zennora.reader.jinshu.homepage.data.bean.HomePageContentBean;
import com.zennora.reader.jinshu.homepage.ui.fragment.collection.view.CollectionBottomView;
import com.zennora.reader.jinshu.homepage.ui.view.HomePageBottomView;
import com.zennora.reader.jinshu.homepage.ui.view.HomePageCDView;
import com.zennora.reader.jinshu.homepage.ui.view.HomePageInteractView;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;

/**
 * @desc 首页一些功能补充性质的绑定适配器
 */
public class HomePageCommonBindingAdapter {

    @BindingAdapter("addLineItemDecoration")
    public static void bindLineItemDecoration(RecyclerView recyclerView, RecyclerView.ItemDecoration itemDecoration) {
        // Adds on every call, so rebinding stacks another decoration whose offsets add to the
        // existing ones.
        recyclerView.addItemDecoration(itemDecoration);
    }

    @BindingAdapter("addNestedScrollingEnabled")
    public static void bindNestedScrollingEnabled(RecyclerView recyclerView, boolean flag) {
        recyclerView.setNestedScrollingEnabled(flag);
    }

    @BindingAdapter("audioPlayStatus")
    public static void bindAudioPlayStatus(HomePageCDView homePageCDView, MediaPlayStatus playStatus) {
        // DEFAULT is ignored, so the CD view keeps whatever status it last received.
        if (MediaPlayStatus.DEFAULT != playStatus) {
            homePageCDView.setPlayStatus(playStatus);
        }
    }

    /**
     * 数据绑定Bottom View界面,
     */
    @BindingAdapter("bindBottomViewData")
    public static void bindBottomViewData(HomePageBottomView bottomView, HomePageContentBean bean) {
        // A null bean leaves the previous content in place.
        if (bean != null) {
            bottomView.setContentBean(bean);
        }
    }

    /**
     * 点击事件监听器绑定Bottom View界面,
     */
    @BindingAdapter("bindBottomViewListener")
    public static void bindBottomViewListener(HomePageBottomView bottomView, HomePageBottomView.HomePageBottomListener listener) {
        bottomView.setHomePageBottomListener(listener);
    }

    /**
     * CD Layout: 数据绑定
     */
    @BindingAdapter("bindCDViewData")
    public static void bindCDViewData(HomePageCDView cdView, AudioBean audioBean) {
        if (audioBean != null) {
            cdView.setAudioData(audioBean);
        }
    }

    /**
     * Collection Bottom View: 点击事件绑定
     */
    @BindingAdapter("bindCollectionBottomViewListener")
    public static void bindCollectionBottomViewListener(CollectionBottomView collectionBottomView, CollectionBottomView.BottomListener bottomListener) {
        collectionBottomView.setBottomListener(bottomListener);
    }

    /**
     * 互动事件: 点击事件绑定
     */
    @BindingAdapter("bindInteractListener")
    public static void bindInteractListener(HomePageInteractView interactView, HomePageInteractView.HomePageInteractViewClickListener listener) {
        interactView.setHomePageInteractViewClickListener(listener);
    }

    /**
     * 互动事件: 数据绑定
     */
    @BindingAdapter("bindInteractViewData")
    public static void bindInteractViewData(HomePageInteractView interactView, HomePageContentBean bean) {
        if (bean != null) {
            interactView.setContentBean(bean);
        }
    }

    /**
     * Collection Bottom View: 数据绑定
     */
    @BindingAdapter("bindCollectionBottomViewData")
    public static void bindCollectionBottomViewData(CollectionBottomView collectionBottomView, HomePageContentBean bean) {
        if (bean != null) {
            collectionBottomView.setContentBean(bean);
        }
    }

    /**
     * InteractView: 关注状态绑定
     * flag: 1--关注; 0--未关注
     */
    @BindingAdapter("changeAuthorFollowStatus")
    public static void bindAuthorFollowStatus(HomePageInteractView interactView, int flag) {
        // 1 hides the follow control and 0 shows it; any other value changes nothing.
        if (flag == 1) {
            interactView.scheduleHideFollow();
        } else if (flag == 0) {
            interactView.scheduleShowFollow();
        }
    }

    /**
     * InteractView: 收藏状态绑定
     */
    @BindingAdapter("changeBookFollowStatus")
    public static void bindBookFollowStatus(HomePageInteractView interactView, int flag) {
        // Negative values are skipped; 0 and above go straight to setCollectState.
        if (flag >= 0) {
            interactView.setCollectState(flag);
        }
    }

    /**
     * InteractView: 动画释放绑定
     */
    @BindingAdapter("releaseAnimation")
    public static void bindReleaseAnimation(HomePageInteractView interactView, boolean isDestroy) {
        // false does nothing; only true cancels the animation.
        if (isDestroy) {
            interactView.cancelAnimation();
        }
    }

    /**
     * InteractView: 重置关注状态显示
     */
    @BindingAdapter("resetAuthorFollow")
    public static void bindResetAuthorFollow(HomePageInteractView interactView, boolean isScheduleMode) {
        if (isScheduleMode) {
            interactView.scheduleShowFollow();
        }
    }

    /**
     * 音频背景: 线性渐变绑定
     */
    @BindingAdapter("setAudioBgColor")
    public static void bindAudioBgColor(View view, int type) {
        // 1 and 2 each select their own gradient; every other value, including 0 and negatives,
        // gets the third.
        if (type == 1) {
            view.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.homepage_shape_gradient_audio_bg1));
        } else if (type == 2) {
            view.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.homepage_shape_gradient_audio_bg2));
        } else {
            view.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.homepage_shape_gradient_audio_bg3));
        }
    }

    /**
     * 音频漫剧隐藏控制
     */
    @BindingAdapter("CollectionBottomSwitchHide")
    public static void bindBottomSwitchHide(CollectionBottomView collectionBottomView, boolean infoShown) {
        collectionBottomView.setBottomInfoShown(infoShown);
    }

    /**
     * 音频漫剧点位监听
     */
    @BindingAdapter("bindCollectionPointSeekBarChangeListener")
    public static void bindPointSeekBarChangeListener(CollectionBottomView collectionBottomView, SeekBar.OnSeekBarChangeListener pointSeekBarChangeListener) {
        collectionBottomView.setOnSeekBarChangeListener(pointSeekBarChangeListener);
    }

    /**
     * 音频漫剧点位最大进度
     */
    @BindingAdapter("CollectionPointSeekBarSeekMax")
    public static void bindPointSeekBarMax(CollectionBottomView collectionBottomView, int max) {
        // A negative max is ignored, and the previous maximum stays.
        if (max >= 0) {
            collectionBottomView.setPointSeekBarMax(max);
        }
    }

    /**
     * 音频漫剧点位进度
     */
    @BindingAdapter("CollectionPointSeekBarSeekProgress")
    public static void bindPointSeekBarProgress(CollectionBottomView collectionBottomView, int progress) {
        // Negative progress is ignored, so the bar keeps its last position.
        if (progress >= 0) {
            collectionBottomView.setPointSeekBarProgress(progress);
        }
    }

    @BindingAdapter("syncCommentNumber")
    public static void bindCommentNumber(HomePageInteractView interactView, int commentNumber) {
        // Only positive counts are pushed. If the count drops from 5 to 0, the view still shows 5.
        if (commentNumber > 0) {
            interactView.setCommentCount(commentNumber);
        }
    }

    /**
     * 分享事件数量更新
     */
    @BindingAdapter("syncShareNumber")
    public static void bindShareNumber(HomePageInteractView interactView, int shareNumber) {
        // Follows the same rule as comment counts: zero and negative values are dropped.
        if (shareNumber > 0) {
            interactView.setShareCount(shareNumber);
        }
    }

    /**
     * 界面缩放逻辑
     * 计算规则: 按(屏幕高度 - 指定高度) / 屏幕高度的比例等比缩放, 以顶部中点为缩放中心
     */
    @BindingAdapter(value = {"viewScale"})
    public static void bindViewScale(View view, int height) {
        // Example: a screen height of 2000 and a height of 400 give (2000 - 400) / 2000 = 0.8 on
        // both axes, and a height of 0 gives 1, which means no scaling. The pivot is half the
        // screen width in the view's own coordinates, which is the view's horizontal centre only
        // when the view is as wide as the screen.
        float screeWidth = ScreenUtils.getScreenWidth();
        float screenHeight = ScreenUtils.getScreenHeight();
        float promptHeight = screenHeight - height;
        float ratio = promptHeight / screenHeight;
        view.setScaleX(ratio);
        view.setScaleY(ratio);
        view.setPivotX(screeWidth / 2);
        view.setPivotY(0);
    }
}
