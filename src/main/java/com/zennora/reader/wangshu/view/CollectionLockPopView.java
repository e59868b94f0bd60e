/*
 * Shows a centered popup that names the locked episode of a collection. When a stored reward-video
 * switch is on, it counts down on its confirm button and confirms by itself when the count ends.
 * refreshContent fills the texts and may start an RxJava timer held in disposable. A confirm tap,
 * the close button and dismissal each dispose that timer first. A tap and the timer both reach the
 * listener through onConfirm.
 */
package com.zennora.reader.wangshu.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.core.CenterPopupView;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.data.bean.RecommentContentBean;
import com.zennora.reader.wangshu.databinding.WsLayoutCollectionLockPopBinding;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class CollectionLockPopView extends CenterPopupView {
    public WsLayoutCollectionLockPopBinding binding;
    public RecommentContentBean contentBean;
    public LockPopViewListener listener;
    /**
     * Subscription of the running countdown, or null before any was started; replaced each time
     * startCountDown runs.
     */
    public Disposable disposable;

    @Override
    public int getImplLayoutId() {
        return R.layout.ws_layout_collection_lock_pop;
    }

    public CollectionLockPopView(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding = DataBindingUtil.bind(getPopupImplView());
        refreshContent();
        refreshClicks();
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        disposeTimer();
    }

    public final void disposeTimer() {
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public final void refreshClicks() {
        if (null == binding) {
            return;
        }
        binding.groupButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Stopping the timer first keeps it from confirming a second time after a tap has
                // already confirmed.
                disposeTimer();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        // A group does not pass clicks on to its members, so each referenced view gets its own listener
        for (int refId : binding.groupButton.getReferencedIds()) {
            findViewById(refId).setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    disposeTimer();
                    if (listener != null) {
                        listener.onConfirm();
                    }
                }
            });
        }
        binding.ivLockClose.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                disposeTimer();
                dismiss();
                if (listener != null) {
                    listener.close();
                }
            }
        });
    }

    public final void refreshContent() {
        if (null == binding) {
            return;
        }
        // The locked episode is the one after the highest unlocked one: unlockMaxSeqid 3 gives
        // episode 4.
        binding.tvLockTitle.setText(getResources().getString(R.string.ws_collection_lock_title_tips,
                contentBean.collectionTitle, contentBean.unlockMaxSeqid + 1));
        int episodeNum = MMKVUtils.getInstance().getInt("mmkv_ws_unlock_feed_num");
        // Shows the smaller of the stored per-unlock count and the episodes still locked; with 10
        // episodes, unlockMaxSeqid 8 and a count of 5, it shows 2.
        if (contentBean.episodeTotalNumber - contentBean.unlockMaxSeqid >= episodeNum) {
            binding.tvLockDesc.setText(getResources().getString(R.string.ws_collection_lock_desc_tips_start,
                    episodeNum));
        } else {
            binding.tvLockDesc.setText(getResources().getString(R.string.ws_collection_lock_desc_tips_start,
                    contentBean.episodeTotalNumber - contentBean.unlockMaxSeqid));
        }
        // There are three button states. With the switch off the button gets the plain label. With
        // the switch on and a positive stored time it shows the full count and starts the timer.
        // With the switch on and zero or less it shows a label without a timer.
        if (MMKVUtils.getInstance().getBoolean("mmkv_ad_reward_video_config_switch", false)) {
            int countDown = MMKVUtils.getInstance().getInt("mmvk_ad_reward_video_config_count_down_time");
            if (countDown > 0) {
                binding.tvLockButton.setText(getResources().getString(R.string.ws_collection_lock_button_count_down,
                        countDown));
                startCountDown(countDown);
            } else {
                binding.tvLockButton.setText(getResources().getString(R.string.ws_collection_lock_button_count_down_tips));
            }
        } else {
            binding.tvLockButton.setText(getResources().getString(R.string.ws_collection_lock_button_tips));
        }
    }

    // Counts down once per second and triggers the unlock action when it runs out
    public final void startCountDown(final int countDown) {
        disposeTimer();
        // intervalRange emits 1 through countDown, one per second starting a second after
        // subscribing, so a count of 3 moves the label 3, 2, 1, 0 before completion clicks
        // groupButton. Results are observed on the main thread so view updates happen there.
        disposable = Flowable.intervalRange(1, countDown, 1, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(elapsedSeconds -> updateCountDownText(countDown, elapsedSeconds))
                .doOnComplete(() -> performConfirmClick())
                .subscribe();
    }

    private void updateCountDownText(int countDown, Long elapsedSeconds) throws Exception {
        binding.tvLockButton.setText(getResources().getString(R.string.ws_collection_lock_button_count_down,
                countDown - elapsedSeconds));
    }

    private void performConfirmClick() throws Exception {
        // Goes through groupButton's own listener, so the timer is disposed and onConfirm runs
        // just as for a tap.
        binding.groupButton.performClick();
    }

    /**
     * Calling this after creation refreshes the texts and, with the switch on, restarts the
     * countdown from the full stored time.
     */
    public void setContentBean(RecommentContentBean contentBean) {
        this.contentBean = contentBean;
        if (null != binding) {
            refreshContent();
        }
    }

    public void setLockPopViewListener(LockPopViewListener listener) {
        this.listener = listener;
    }

    public interface LockPopViewListener {
        void onConfirm();
        void close();
    }
}
