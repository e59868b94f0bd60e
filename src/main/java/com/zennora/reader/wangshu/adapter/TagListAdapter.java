/*
 * Binds each collection item to a card with two sizes of cover image, collect and mute icons and
 * an embedded SuperPlayerView, then passes the player's callbacks to an AdapterPlayListener by
 * adapter position. Only the item at position 0 starts playing during bind; the other players get
 * a model but are not started. Progress from a player is cached in playProgressMap and handed to
 * the listener once, on pause or end, and startedPositions lets onPlayValid fire at most once per
 * position. Partial rebinds with the string payloads PAYLOAD_MUTE or PAYLOAD_COLLECT refresh just
 * the icons from muted and the item.
 */
package com.zennora.reader.wangshu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.DataBindingHolder;
import com.zennora.reader.jinshu.lib_common.utils.ImageUrlUtils;
import com.zennora.reader.jinshu.lib_common.utils.ImageUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.module_video.superplayer.SuperPlayerDef;
import com.zennora.reader.jinshu.module_video.superplayer.SuperPlayerModel;
import com.zennora.reader.jinshu.module_video.superplayer.ui.player.SuperPlayerView;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.data.bean.TagCollectListBean;
import com.zennora.reader.wangshu.databinding.WsLayoutTagCollectItemBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TagListAdapter extends BaseQuickAdapter<TagCollectListBean.CollectItem, DataBindingHolder<WsLayoutTagCollectItemBinding>> {

    /**
     * Shared by every card; setMuted alone redraws nothing, so visible icons pick up the change
     * through a PAYLOAD_MUTE rebind.
     */
    public boolean muted;

    /**
     * One model is appended on every full bind.
     */
    public List<SuperPlayerModel> playerModels = new ArrayList<>();

    /**
     * Positions that have already reported onPlayValid.
     */
    public final List<Integer> startedPositions = new ArrayList<>();

    /**
     * Last nonzero progress per position, written by the progress callback and removed once it is
     * reported to the listener.
     */
    public final Map<Integer, Long> playProgressMap = new ConcurrentHashMap<>();

    /**
     * May be null; each callback checks it and skips the report when it is unset.
     */
    public AdapterPlayListener playListener;
    @Override
    public void onBindViewHolder(DataBindingHolder<WsLayoutTagCollectItemBinding> holder, int position, TagCollectListBean.CollectItem item) {
        WsLayoutTagCollectItemBinding viewBinding = holder.getBinding();
        if (item == null) {
            return;
        }
        viewBinding.setCollectItem(item);
        // A small 104x156 cover for the thumbnail and a 468x832 one for the full preview, both
        // built from the same cover URL.
        ImageUrlUtils littleImgUrlUtils = new ImageUrlUtils(item.getCollectionCover()).resize(104, 156);
        String smallImageURL = littleImgUrlUtils.build();
        ImageUtils.loadImage(getContext(), smallImageURL, viewBinding.previewLittle);

        ImageUrlUtils imageUrlUtils = new ImageUrlUtils(item.getCollectionCover()).resize(468, 832);
        String imageURL = imageUrlUtils.build();
        ImageUtils.loadImage(getContext(), imageURL, viewBinding.preview);
        // The preview is shown again on every bind and is hidden only when this card's player
        // reports onPlaying.
        viewBinding.preview.setVisibility(View.VISIBLE);

        // isCollected of 0 shows the collect icon; any other value shows the collected icon.
        if (item.isCollected() == 0) {
            viewBinding.iconCollect.setVisibility(View.VISIBLE);
            viewBinding.iconCollected.setVisibility(View.GONE);
        } else {
            viewBinding.iconCollect.setVisibility(View.GONE);
            viewBinding.iconCollected.setVisibility(View.VISIBLE);
        }

        if (muted) {
            viewBinding.muteIcon.setImageResource(R.mipmap.ws_icon_mute);
        } else {
            viewBinding.muteIcon.setImageResource(R.mipmap.ws_icon_volume);
        }

        SuperPlayerView player = viewBinding.video;

        // Recycled holders carry the previous item's player, so it is reset before the new model
        // is set.
        player.resetPlayer();

        player.setLoop(true);
        boolean isLockScreen = false;
        player.setLockScreen(isLockScreen);
        boolean isWindowMode = true;
        // isWindowMode is always true here, so the player runs in window mode with its controls
        // hidden.
        player.switchPlayMode(isWindowMode ? SuperPlayerDef.PlayerMode.WINDOW : SuperPlayerDef.PlayerMode.FULLSCREEN);
        player.windowPlayer.setControlsVisible(false);

        player.setKeepScreenOn(true);
        SuperPlayerModel playerModel = new SuperPlayerModel();
        playerModel.url = item.getFeedVideo();
        playerModel.coverUrl = item.getCollectionCover();

        // Position 0 gets playAction 0 and is started right away; every other position gets
        // playAction 2, and only its model is built here.
        if (position == 0) {
            playerModel.playAction = 0;
        } else {
            playerModel.playAction = 2;

        }
        playerModels.add(playerModel);
        if (position == 0) {

            player.playWithModel(playerModel);
        }

        // The callbacks read holder.getAbsoluteAdapterPosition() when they run, so events are
        // keyed by where the card is now, not by the position it was bound at.
        player.setPlayerViewCallback(new SuperPlayerView.OnSuperPlayerViewCallback() {
            @Override
            public void onError(int code) {
                LogUtils.d("TagListAdapter", "onError" + code);
            }

            @Override
            public void onPlayProgress(long current, long duration, long speed) {
                LogUtils.d("TagListAdapter", "current:" + current + " duration:" + duration + " playable:" + speed);
                // Zero readings are not stored, so a position whose progress never passes 0 has no
                // entry.
                if (current != 0) {
                    playProgressMap.put(holder.getAbsoluteAdapterPosition(), current);

                }

                StringBuilder timeStr = new StringBuilder();
                // Shows the remaining time as minutes and seconds: duration 125 and current 20
                // leave 105, shown as 01:45; minutes of 10 or more are printed as they are, so 700
                // gives 11:40.
                long lastProgress = duration - current;
                timeStr.append(lastProgress / 60 < 10 ? "0" : "");
                timeStr.append(lastProgress / 60);
                timeStr.append(":");
                timeStr.append(lastProgress % 60 >= 10 ? "" : "0");
                timeStr.append(lastProgress % 60);
                viewBinding.timeText.setText(timeStr.toString());

                // The first reading above 3 at a position not yet in startedPositions fires
                // onPlayValid and records the position; with no listener set nothing is recorded,
                // so a later reading can still fire it.
                if (!startedPositions.contains(holder.getAbsoluteAdapterPosition())) {
                    if (current > 3) {
                        if (playListener != null) {
                            playListener.onPlayValid(holder.getAbsoluteAdapterPosition());
                            startedPositions.add(holder.getAbsoluteAdapterPosition());
                        }
                    }
                }
            }

            @Override
            public void onPlayLoading() {
                LogUtils.d("TagListAdapter", "onPlayLoading");

            }

            @Override
            public void onPause() {
                LogUtils.d("TagListAdapter", "onPause");


                // onPause is always reported; the saved progress follows only if an entry exists,
                // and removing the entry keeps it from being reported twice.
                if (playListener != null) {
                    playListener.onPause(holder.getAbsoluteAdapterPosition());
                }

                if (playListener != null && playProgressMap.containsKey(holder.getAbsoluteAdapterPosition())) {

                    playListener.onProgressSaved(holder.getAbsoluteAdapterPosition(), playProgressMap.get(holder.getAbsoluteAdapterPosition()));
                    playProgressMap.remove(holder.getAbsoluteAdapterPosition());
                }
            }

            @Override
            public void onPlaying() {
                LogUtils.d("TagListAdapter", "onPlaying");
                if (playListener != null) {
                    playListener.onPlaying(holder.getAbsoluteAdapterPosition());
                }

                // The video is now on screen, so the cover preview is hidden.
                viewBinding.preview.setVisibility(View.GONE);

            }

            @Override
            public void onPlayEnd() {
                LogUtils.d("TagListAdapter", "onPlayEnd");
                // onPlayEnd is reported only when progress was stored for this position, and it
                // comes together with that progress, which is then removed.
                if (playListener != null && playProgressMap.containsKey(holder.getAbsoluteAdapterPosition())) {

                    playListener.onPlayEnd(holder.getAbsoluteAdapterPosition());

                    playListener.onProgressSaved(holder.getAbsoluteAdapterPosition(), playProgressMap.get(holder.getAbsoluteAdapterPosition()));
                    playProgressMap.remove(holder.getAbsoluteAdapterPosition());
                }
            }

            @Override
            public void onStopFullScreenPlay() {
                LogUtils.d("TagListAdapter", "onStopFullScreenPlay");
            }

            @Override
            public void onStartFullScreenPlay() {
                LogUtils.d("TagListAdapter", "onStartFullScreenPlay");
            }

            @Override
            public void onStartFloatWindowPlay() {
                LogUtils.d("TagListAdapter", "onStartFloatWindowPlay");
            }

            @Override
            public void onPlayPrepare() {
                LogUtils.d("TagListAdapter", "onPlayPrepare");

                if (playListener != null) {
                    playListener.onPrepared(holder.getAbsoluteAdapterPosition());
                }

            }

            @Override
            public void onClickSmallReturnBtn() {
                LogUtils.d("TagListAdapter", "onClickSmallReturnBtn");
            }

            @Override
            public void onClickFloatCloseBtn() {
                LogUtils.d("TagListAdapter", "onClickFloatCloseBtn");
            }
        });

    }

    @Override
    public void onBindViewHolder(@NonNull DataBindingHolder<WsLayoutTagCollectItemBinding> holder, int position, @Nullable TagCollectListBean.CollectItem item, @NonNull List<?> payloads) {

        // Each payload must be a String or the cast throws; strings other than the two markers are
        // ignored.
        for (Object itemBean : payloads) {
            WsLayoutTagCollectItemBinding viewBinding = holder.getBinding();
            String bean = (String) itemBean;
            if (bean.equals("PAYLOAD_MUTE")) {
                if (muted) {
                    holder.getBinding().muteIcon.setImageResource(R.mipmap.ws_icon_mute);
                } else {
                    holder.getBinding().muteIcon.setImageResource(R.mipmap.ws_icon_volume);
                }
            } else if (bean.equals("PAYLOAD_COLLECT")) {
                // Same icon rule as the full bind: isCollected of 0 shows the collect icon.
                if (item.isCollected() == 0) {
                    viewBinding.iconCollect.setVisibility(View.VISIBLE);
                    viewBinding.iconCollected.setVisibility(View.GONE);
                } else {
                    viewBinding.iconCollect.setVisibility(View.GONE);
                    viewBinding.iconCollected.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    @NonNull
    @Override
    public DataBindingHolder<WsLayoutTagCollectItemBinding> onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        // Inflates ws_layout_tag_collect_item for every view type.
        return new DataBindingHolder<>(R.layout.ws_layout_tag_collect_item, parent);

    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public void setPlayListener(AdapterPlayListener playListener) {
        this.playListener = playListener;
    }

    /**
     * Callbacks keyed by the card's absolute adapter position at the moment the event happens.
     */
    public interface AdapterPlayListener {
        void onPlayValid(int position);

        void onPlayEnd(int position);

        /**
         * seek is the last nonzero progress value the player reported for that position.
         */
        void onProgressSaved(int position, long seek);

        void onPlaying(int position);

        void onPause(int position);

        void onPrepared(int bindingAdapterPosition);
    }
}
