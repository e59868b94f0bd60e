/*
 * Share screen that shows a feed's cover, title and author, and lets the user follow the author or
 * share the feed to the in-app square, a WeChat chat, the WeChat timeline, or QQ. initViewModel
 * runs the Intent injection and creates the WeChat and QQ SDK handles and both view models.
 * initData then copies the injected shareBean into the bound states, and initListener routes
 * clicks and observes the requester. Most share paths end in finish, which is overridden to hide
 * the keyboard and play the exit animation.
 */
package com.zennora.reader.jinshu.module_share.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lxj.xpopup.util.KeyboardUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.DefaultUiListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.data.bean.BaseShareBean;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener;
import com.zennora.reader.jinshu.lib_common.utils.StringUtils;
import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.module_share.BR;
import com.zennora.reader.jinshu.module_share.R;
import com.zennora.reader.jinshu.module_share.domain.request.ShareRequester;
import com.zennora.reader.jinshu.module_share.helper.ShareUtils;
import com.zennora.reader.jinshu.module_share.ui.view.ShareSquareEditBottomPop;

import com.zennora.reader.jinshu.lib_common.utils.ToastUtils;

import com.kunminx.architecture.ui.page.DataBindingConfig;

@Route(path = "/share/main/activity")
public class ShareMainActivity extends BaseActivity implements ShareSquareEditBottomPop.OnSquareClickListener {
    @Autowired(name = "from_source")
    public int fromSource;
    @Autowired(name = "share_bean")
    public BaseShareBean shareBean;

    public ShareMainActivityStates states;
    public ShareRequester requester;
    public IWXAPI wxApi;
    /**
     * Static so that ShareUtils.shareToQq can reach it; each initViewModel call replaces it with a
     * new instance.
     */
    public static Tencent tencent;
    public ClickProxy clickProxy;
    /**
     * 0 means not followed and any other value means followed; it is seeded from
     * shareBean.isFollow and replaced by successful follow results.
     */
    public int followStatus;

    /**
     * Every outcome closes the screen, but only cancel and complete show a toast.
     */
    public final IUiListener qqListener = new DefaultUiListener() {
        @Override
        public void onCancel() {
            ToastUtils.show("取消分享");
            finish();
        }

        @Override
        public void onComplete(Object o) {
            ToastUtils.show("分享成功");
            finish();
        }

        @Override
        public void onWarning(int i) {
            finish();
        }

        @Override
        public void onError(UiError uiError) {
            finish();
        }
    };

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // clickProxy is assigned only here, so its listener can be set only after this method has
        // run.
        return new DataBindingConfig(R.layout.share_main_activity, BR.vm, states).addBindingParam(BR.click, clickProxy = new ClickProxy());
    }

    @Override
    public void initViewModel() {
        // Fills shareBean and fromSource from the Intent before initData reads them.
        new ShareMainActivity$$ARouter$$Autowired().inject(this);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this, "com.tencent.sample.fileprovider");
        states = getActivityScopeViewModel(ShareMainActivityStates.class);
        requester = getActivityScopeViewModel(ShareRequester.class);
        // The screen slides up on entry, and finish plays the matching slide-down exit.
        overridePendingTransition(
                R.anim.common_enter_bottom_to_top,
                R.anim.common_exit_top_to_bottom);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // QQ 分享回调的请求码
        if (requestCode == 10103) {
            // Lets the QQ SDK decode the returned data and dispatch it to qqListener, which then
            // closes the screen.
            Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Without a share bean there is nothing to show or share, so the screen closes before any
        // state is touched.
        if (shareBean == null) {
            ShareMainActivity.this.finish();
            return;
        }

        // 封面图片
        states.coverUrl.set(shareBean.coverUrl);
        // 标题或描述
        if (!StringUtils.isEmpty(shareBean.title)) {
            // The title takes priority over the description; e.g. an empty title with description
            // "abc" shows "abc", and when both are empty the fixed default text is shown.
            states.title.set(shareBean.title);
        } else if (!StringUtils.isEmpty(shareBean.description)) {
            states.title.set(shareBean.description);
        } else {
            states.title.set("这里需要提供默认文案");
        }

        states.avatarUrl.set(shareBean.avater);
        states.nickName.set(shareBean.nickName);
        // 关注状态
        this.followStatus = shareBean.isFollow;
        states.followText.set(this.followStatus == 0 ? "关注" : "已关注");
    }

    @Override
    public void initListener() {
        super.initListener();
        clickProxy.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (v.getId() == R.id.view_top_bg) {
                    ShareMainActivity.this.finish();
                } else if (v.getId() == R.id.tv_follow_status) {
                    // 关注、取消关注
                    if (ShareMainActivity.this.followStatus == 0) {
                        // The toggle only sends a request; followStatus and the label change later
                        // in updateFollowStatus, once the result arrives.
                        requester.follow(shareBean.userId);
                    } else {
                        requester.unfollow(shareBean.userId);
                    }
                } else if (v.getId() == R.id.iv_share_main_square
                        || v.getId() == R.id.tv_share_main_square) {
                    // 广场
                    showSharePop();
                } else if (v.getId() == R.id.iv_share_main_wx
                        || v.getId() == R.id.tv_share_main_wx) {
                    // 微信好友
                    shareToWeChat(SendMessageToWX.Req.WXSceneSession);
                    // With a cover URL, shareToWeChat returns before the image has loaded, so the
                    // WeChat request is sent later from the Glide callback.
                    finish();
                } else if (v.getId() == R.id.iv_share_main_wx_friend
                        || v.getId() == R.id.tv_share_main_wx_friend) {
                    // 微信朋友圈
                    shareToWeChat(SendMessageToWX.Req.WXSceneTimeline);
                    finish();
                } else if (v.getId() == R.id.iv_share_main_qq
                        || v.getId() == R.id.tv_share_main_qq) {
                    // qq
                    if (tencent == null) {
                        // The share call below still runs; ShareUtils.shareToQq simply does
                        // nothing when tencent is null.
                        ToastUtils.show("Tencent instance create fail!");
                    } else {
                        Tencent.setIsPermissionGranted(true);
                    }
                    ShareUtils.getInstance().shareWebpageToQq(ShareMainActivity.this,
                            shareBean.linkUrl,
                            shareBean.title,
                            shareBean.description,
                            shareBean.coverUrl,
                            qqListener);
                }
            }
        });

        // Both observers follow this activity's lifecycle, and any share result, whether success
        // or failure, closes the screen.
        requester.getFollowResult().observe(this, this::updateFollowStatus);
        requester.getShareResult().observe(this, new Observer<DataResult<Boolean>>() {
            @Override
            public void onChanged(DataResult<Boolean> result) {
                ShareMainActivity.this.finish();
            }
        });
    }

    private void updateFollowStatus(DataResult<Integer> result) {
        // A failed result leaves followStatus and the label unchanged; on success the returned
        // Integer becomes the new status.
        if (result.getStatus().isSuccess()) {
            followStatus = result.getData();
            states.followText.set(followStatus == 0 ? "关注" : "已关注");
        }
    }

    public final String appendAuthorParams(String origin) {
        StringBuilder sb = new StringBuilder();
        // With userId 5 and feedId 9, "a?x=1" gives "a?x=1&author_id=5&feed_id=9", "a?" gives
        // "a?author_id=5&feed_id=9", and "a" also gives "a?author_id=5&feed_id=9".
        if (origin.contains("?")) {
            sb.append(origin);
            // 已有查询参数时用 & 连接
            if (!origin.endsWith("?") && !origin.endsWith("&")) {
                sb.append("&");
            }
            sb.append("author_id=" + shareBean.userId);
            sb.append("&feed_id=" + shareBean.feedId);
        } else {
            sb.append(origin);
            sb.append("?");
            sb.append("author_id=" + shareBean.userId);
            sb.append("&feed_id=" + shareBean.feedId);
        }
        return sb.toString();
    }

    public final void shareToWeChat(final int scene) {
        // Without a cover, the bundled icon is scaled to a 150 by 150 thumbnail and sent at once;
        // with a cover, the image loads asynchronously and is scaled to 120 by 150.
        if (StringUtils.isEmpty(shareBean.coverUrl)) {
            Bitmap bitmap = BitmapFactory.decodeResource(Utils.getApp().getResources(), R.mipmap.share_icon_wx);
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
            bitmap.recycle();
            ShareUtils.getInstance().shareWebpageToWx(wxApi,
                    appendAuthorParams(shareBean.linkUrl),
                    shareBean.title,
                    shareBean.description,
                    scaled, scene);
        } else {
            Glide.with(this)
                    .asBitmap()
                    .load(shareBean.coverUrl)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            Bitmap bitmap = Bitmap.createScaledBitmap(resource, 120, 150, true);
                            ShareUtils.getInstance().shareWebpageToWx(wxApi,
                                    appendAuthorParams(shareBean.linkUrl),
                                    shareBean.title,
                                    shareBean.description,
                                    bitmap, scene);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            // If the load is cleared, the request falls back to the bundled icon
                            // thumbnail, the same as the branch with no cover.
                            Bitmap bitmap = BitmapFactory.decodeResource(Utils.getApp().getResources(), R.mipmap.share_icon_wx);
                            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
                            bitmap.recycle();
                            ShareUtils.getInstance().shareWebpageToWx(wxApi,
                                    appendAuthorParams(shareBean.linkUrl),
                                    shareBean.title,
                                    shareBean.description,
                                    scaled, scene);
                        }
                    });
        }
    }

    public final void showSharePop() {
        // The popup gets the share bean for its content and reports back to this activity through
        // onPublish and close.
        final ShareSquareEditBottomPop pop = new ShareSquareEditBottomPop(ShareMainActivity.this);
        pop.setBaseShareBean(shareBean);
        pop.setOnSquareClickListener(ShareMainActivity.this);
        new XPopup.Builder(ShareMainActivity.this)
                .hasShadowBg(false)
                .dismissOnTouchOutside(true)
                .isDestroyOnDismiss(true)
                .moveUpToKeyboard(true)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        // popVisible starts true and is cleared when the popup goes away; since
                        // the popup is destroyed on dismiss, each tap builds a new one.
                        states.popVisible.set(false);
                    }

                    @Override
                    public void onShow(BasePopupView popupView) {

                    }
                })
                .asCustom(pop)
                .show();
    }

    @Override
    public void onPublish(String shareText) {
        // Publishes with fixed entity type 1 and edit type 3, using the feed id as the entity id
        // and the author's user id; the screen closes once shareResult fires.
        requester.publishToSquare(1, shareBean.feedId, shareBean.userId, shareText, 3);
    }

    @Override
    public void close() {
        ShareMainActivity.this.finish();
    }

    @Override
    public void finish() {
        // Hides any open keyboard and replaces the exit transition, with no enter animation for
        // the screen beneath and the slide-down exit for this one.
        super.finish();
        KeyboardUtils.hideSoftInput(getWindow());
        overridePendingTransition(0, R.anim.common_exit_top_to_bottom);
    }

    /**
     * Bindable fields for the share layout; the strings start empty until initData fills them, and
     * popVisible starts true.
     */
    public static class ShareMainActivityStates extends StateHolder {
        public final State<String> coverUrl = new State<>("");
        public final State<String> followText = new State<>("");
        public final State<String> avatarUrl = new State<>("");
        public final State<String> title = new State<>("");
        public final State<String> nickName = new State<>("");
        public final State<Boolean> popVisible = new State<>(true);
    }
}
