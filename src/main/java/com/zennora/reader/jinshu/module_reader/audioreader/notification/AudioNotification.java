/*
 * Builds and refreshes the ongoing notification for audio playback, with a collapsed and an
 * expanded custom layout. The constructor sets up one shared Notification.Builder (plus a silent
 * channel on Android O and later), and each buildNotification call reconfigures that same builder
 * with fresh RemoteViews. Text, icons and colours come from the AudioInfo, the AudioService
 * playback state and the system night mode. The cover image is loaded asynchronously by Glide into
 * a one-entry bitmap cache, and the caller's callback signals when a rebuild will find it there.
 * Buttons fire broadcast or activity PendingIntents, and cancelNotification removes the
 * notification by its fixed id.
 */
package com.zennora.reader.jinshu.module_reader.audioreader.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;
import android.util.LruCache;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zennora.reader.jinshu.lib_common.utils.AppUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.audioreader.model.AudioInfo;
import com.zennora.reader.jinshu.module_reader.audioreader.service.AudioService;
import com.zennora.reader.jinshu.module_reader.ui.AudioReaderActivity;
import com.zennora.reader.jinshu.lib_common.utils.SystemUtil;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.ResourceLoadSuccessCallback;

public class AudioNotification {
    public final String tag = "AudioNotification";
    /**
     * Uses the default LruCache sizing of one unit per entry, so a capacity of 1 holds a single
     * bitmap; putting a cover for a different book evicts the previous one.
     */
    public final LruCache<String, Bitmap> bitmapCache = new LruCache<String, Bitmap>(1);

    /**
     * Shared by every build call, so views and settings from one build stay on the builder until
     * the next build replaces them.
     */
    public Notification.Builder builder;
    public NotificationManager notificationManager;
    public final Context context;

    /**
     * Must run before any build so the channel id is already set on the builder when it builds on
     * Android O and later.
     */
    public AudioNotification(Context context) {
        this.context = context;
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.builder = new Notification.Builder(context);

        // The channel uses low importance, no vibration and a null sound so that frequent playback
        // updates do not alert the user; its id and its user-visible name are the same string.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("听书播放控制", "听书播放控制", NotificationManager.IMPORTANCE_LOW);
            channel.enableVibration(false);
            channel.setVibrationPattern(new long[]{0});
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);
            builder.setChannelId("听书播放控制");
        }
    }

    /**
     * cancelNotification targets this id, so whoever posts the notification must use the same id
     * for a cancel to remove it.
     */
    public static int getNotificationId() {
        return 368;
    }

    public void cancelNotification() {
        notificationManager.cancel(getNotificationId());
    }

    /**
     * Keyed by book id only, so every chapter of one book reuses the same cached cover.
     */
    public final String getCacheKey(AudioInfo audioInfo){
        return String.valueOf(audioInfo.getBookId());
    }

    /**
     * Same as buildNotification with forceShowIcon false; that flag is not read anywhere in the
     * build.
     */
    public Notification createNotification(AudioInfo audioInfo, AudioService audioService, ResourceLoadSuccessCallback resourceLoadSuccessCallback) {
        return buildNotification(audioInfo, audioService, false, resourceLoadSuccessCallback);
    }

    /**
     * The night check masks uiMode with UI_MODE_NIGHT_MASK (0x30): for example, uiMode 0x21 gives
     * 0x20, which is UI_MODE_NIGHT_YES, so the dark colours and icons are chosen. Every view
     * change below is applied to both layouts so the collapsed and expanded views match.
     */
    public Notification buildNotification(final AudioInfo audioInfo, final AudioService audioService, boolean forceShowIcon, final ResourceLoadSuccessCallback resourceLoadSuccessCallback) {

        //获取当前界面模式
        int currentNightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        //如果是暗黑模式
        boolean isNightTheme = currentNightMode == Configuration.UI_MODE_NIGHT_YES;

        // A new pair of RemoteViews is created on each call, so no state from an earlier build
        // carries over into the views themselves.
        RemoteViews bigRemoteView = new RemoteViews(context.getPackageName(), R.layout.reader_layout_audio_notification);
        RemoteViews smallRemoteView = new RemoteViews(context.getPackageName(), R.layout.reader_layout_audio_notification_small);
        //小米手机或暗黑模式下，隐藏通知栏背景
        if (SystemUtil.isXiaomi() || isNightTheme){
            Log.e("听书通知栏","判断是小米手机，隐藏背景");
            bigRemoteView.setViewVisibility(R.id.bg_audio_notification, View.GONE);
            smallRemoteView.setViewVisibility(R.id.bg_audio_notification, View.GONE);
        }else {
            Log.e("听书通知栏","判断不是小米手机，显示背景");
            bigRemoteView.setViewVisibility(R.id.bg_audio_notification, View.VISIBLE);
            smallRemoteView.setViewVisibility(R.id.bg_audio_notification, View.VISIBLE);
        }
        // Custom content views need API 24; older versions get only the small layout as content,
        // while the expanded layout is still attached through bigContentView at the end.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.setCustomContentView(smallRemoteView);
            builder.setCustomBigContentView(bigRemoteView);
        } else {
            builder.setContent(smallRemoteView);
        }

        String cacheKey = getCacheKey(audioInfo);
        Bitmap cacheBitmap = bitmapCache.get(cacheKey);
        // A recycled bitmap cannot be drawn, so it is treated the same as a cache miss and the
        // cover is loaded again.
        if (cacheBitmap != null && !cacheBitmap.isRecycled()){
            bigRemoteView.setImageViewBitmap(R.id.iv_cover, cacheBitmap);
            smallRemoteView.setImageViewBitmap(R.id.iv_cover, cacheBitmap);
        } else {
            // On a miss the views built in this call get no cover. The load runs at 50dp converted
            // to pixels by ScreenUtils, and the bitmap only appears after the callback leads to a
            // rebuild that hits the cache.
            Glide.with(context)
                    .asBitmap()
                    .load(audioInfo.getCover())
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            // Returning false lets Glide handle the failure as usual; nothing is
                            // cached and no callback fires, so later builds try the load again.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            LogUtils.d(tag, "onResourceReady >> 50dp = " + ScreenUtils.dpToPx(50.0F) + " resource[" + resource.getWidth() + ", " + resource.getHeight() + "]  isFirstResource=" + isFirstResource + " model=" + model);
                            // The cache key is captured from the enclosing build call, so the
                            // cover is stored under the book that requested it even if another
                            // book is playing by then.
                            bitmapCache.put(cacheKey, resource);
                            if (resourceLoadSuccessCallback != null) {
                                resourceLoadSuccessCallback.onLoadSuccess();
                            }
                            // Returning true marks the result as handled, so Glide does not
                            // deliver it to the target.
                            return true;
                        }
                    })
                    .submit(ScreenUtils.dpToPx(50.0F), ScreenUtils.dpToPx(50.0F));
        }

        // Chooses the app label shown only in the expanded layout; if none of these app values
        // match, the layout's own text is left unchanged.
        if (AppUtils.getCurrentApp() == AppUtils.APP.JINSHU){
            bigRemoteView.setTextViewText(R.id.tv_app_name,"锦书");
        } else if (AppUtils.getCurrentApp() == AppUtils.APP.WANGSHU) {
            bigRemoteView.setTextViewText(R.id.tv_app_name,"网书");
        } else if (AppUtils.getCurrentApp() == AppUtils.APP.FANYUE) {
            bigRemoteView.setTextViewText(R.id.tv_app_name,"泛阅");
        } else if (AppUtils.getCurrentApp() == AppUtils.APP.TIANMAN) {
            bigRemoteView.setTextViewText(R.id.tv_app_name,"小甜漫");
        } else if (AppUtils.getCurrentApp() == AppUtils.APP.YUEYIN) {
            bigRemoteView.setTextViewText(R.id.tv_app_name,"阅吟");
        } else if (AppUtils.getCurrentApp() == AppUtils.APP.ZHUIXIANG) {
            bigRemoteView.setTextViewText(R.id.tv_app_name,"追享");
        } else if (AppUtils.getCurrentApp() == AppUtils.APP.QINGHUI) {
            bigRemoteView.setTextViewText(R.id.tv_app_name,"青荟");
        } else if (AppUtils.getCurrentApp() == AppUtils.APP.QIEZI) {
            bigRemoteView.setTextViewText(R.id.tv_app_name,"茄子小说");
        } else if (AppUtils.getCurrentApp() == AppUtils.APP.XIANGTING) {
            bigRemoteView.setTextViewText(R.id.tv_app_name,"享听听书");
        }else if (AppUtils.getCurrentApp() == AppUtils.APP.KOUDAISHUWO) {
            bigRemoteView.setTextViewText(R.id.tv_app_name,"口袋书屋");
        }


        //判断如果当前是暗黑模式，替换文字颜色.
        if (isNightTheme){
            // Dark mode uses the translucent white colours, with the description dimmer than the
            // title and app name; light mode below uses the accent colour for the app name and
            // dark grey for the text.
            bigRemoteView.setTextColor(R.id.tv_app_name,context.getResources().getColor(R.color.color_b3ffffff));
            smallRemoteView.setTextColor(R.id.tv_app_name,context.getResources().getColor(R.color.color_b3ffffff));

            bigRemoteView.setTextColor(R.id.tv_title,context.getResources().getColor(R.color.color_b3ffffff));
            smallRemoteView.setTextColor(R.id.tv_title,context.getResources().getColor(R.color.color_b3ffffff));

            bigRemoteView.setTextColor(R.id.tv_desc,context.getResources().getColor(R.color.color_80ffffff));
            smallRemoteView.setTextColor(R.id.tv_desc,context.getResources().getColor(R.color.color_80ffffff));
        }else {
            bigRemoteView.setTextColor(R.id.tv_app_name,context.getResources().getColor(R.color.reader_FA4646));
            smallRemoteView.setTextColor(R.id.tv_app_name,context.getResources().getColor(R.color.reader_FA4646));

            bigRemoteView.setTextColor(R.id.tv_title,context.getResources().getColor(R.color.color_333333));
            smallRemoteView.setTextColor(R.id.tv_title,context.getResources().getColor(R.color.color_333333));

            bigRemoteView.setTextColor(R.id.tv_desc,context.getResources().getColor(R.color.color_333333));
            smallRemoteView.setTextColor(R.id.tv_desc,context.getResources().getColor(R.color.color_333333));
        }

        //替换图标
        if (audioService.hasNext()) {
            // A white next icon means a next item exists and a grey one means none; the dark-mode
            // variants are picked when night mode is on.
            bigRemoteView.setImageViewResource(R.id.iv_next, isNightTheme?R.drawable.reader_icon_audio_dark_white_next:R.drawable.reader_icon_audio_notification_black_next);
            smallRemoteView.setImageViewResource(R.id.iv_next, isNightTheme?R.drawable.reader_icon_audio_dark_white_next:R.drawable.reader_icon_audio_notification_black_next);
        } else {
            bigRemoteView.setImageViewResource(R.id.iv_next, isNightTheme?R.drawable.reader_icon_audio_dark_gray_next:R.drawable.reader_icon_audio_notification_gray_next);
            smallRemoteView.setImageViewResource(R.id.iv_next, isNightTheme?R.drawable.reader_icon_audio_dark_gray_next:R.drawable.reader_icon_audio_notification_gray_next);
        }

        // Same rule as the next button, using hasPrevious to choose between the enabled and
        // greyed-out previous icon.
        if (audioService.hasPrevious()) {
            bigRemoteView.setImageViewResource(R.id.iv_pre, isNightTheme?R.drawable.reader_icon_audio_dark_white_previous:R.drawable.reader_icon_audio_notification_black_previous);
            smallRemoteView.setImageViewResource(R.id.iv_pre, isNightTheme?R.drawable.reader_icon_audio_dark_white_previous:R.drawable.reader_icon_audio_notification_black_previous);
        } else {
            bigRemoteView.setImageViewResource(R.id.iv_pre, isNightTheme?R.drawable.reader_icon_audio_dark_gray_previous:R.drawable.reader_icon_audio_notification_gray_previous);
            smallRemoteView.setImageViewResource(R.id.iv_pre, isNightTheme?R.drawable.reader_icon_audio_dark_gray_previous:R.drawable.reader_icon_audio_notification_gray_previous);
        }


        bigRemoteView.setTextViewText(R.id.tv_title, audioInfo.getTitle());
        bigRemoteView.setTextViewText(R.id.tv_desc, audioInfo.getBookname());
        smallRemoteView.setTextViewText(R.id.tv_title, audioInfo.getTitle());
        smallRemoteView.setTextViewText(R.id.tv_desc, audioInfo.getBookname());


        //添加点击事件
        Intent nextIntent = new Intent("reader.android.intent.action.NEXT");
        // Each action uses its own request code (169 to 173), so the PendingIntents do not
        // overwrite one another; FLAG_UPDATE_CURRENT reuses an existing PendingIntent with that
        // code and replaces its extras.
        bigRemoteView.setOnClickPendingIntent(R.id.iv_next, PendingIntent.getBroadcast(context, 170, nextIntent, PendingIntent.FLAG_UPDATE_CURRENT));
        smallRemoteView.setOnClickPendingIntent(R.id.iv_next, PendingIntent.getBroadcast(context, 170, nextIntent, PendingIntent.FLAG_UPDATE_CURRENT));

        Intent previousIntent = new Intent("reader.android.intent.action.PREVIOUS");
        bigRemoteView.setOnClickPendingIntent(R.id.iv_pre, PendingIntent.getBroadcast(context, 169, previousIntent, PendingIntent.FLAG_UPDATE_CURRENT));
        smallRemoteView.setOnClickPendingIntent(R.id.iv_pre, PendingIntent.getBroadcast(context, 169, previousIntent, PendingIntent.FLAG_UPDATE_CURRENT));

        Intent playPauseIntent = new Intent("reader.android.intent.action.PLAY_STATE_CHANED");
        bigRemoteView.setOnClickPendingIntent(R.id.iv_play_pause, PendingIntent.getBroadcast(context, 171, playPauseIntent, PendingIntent.FLAG_UPDATE_CURRENT));
        smallRemoteView.setOnClickPendingIntent(R.id.iv_play_pause, PendingIntent.getBroadcast(context, 171, playPauseIntent, PendingIntent.FLAG_UPDATE_CURRENT));

        Intent closeIntent = new Intent("reader.android.intent.action.SHUTDOWN");
        bigRemoteView.setOnClickPendingIntent(R.id.iv_close, PendingIntent.getBroadcast(context, 172, closeIntent, PendingIntent.FLAG_UPDATE_CURRENT));
        smallRemoteView.setOnClickPendingIntent(R.id.iv_close, PendingIntent.getBroadcast(context, 172, closeIntent, PendingIntent.FLAG_UPDATE_CURRENT));

        // Because request code 173 is reused with FLAG_UPDATE_CURRENT, each build replaces the
        // book_id extra, so tapping the notification opens the book from the latest build.
        Intent openReaderIntent = new Intent(context, AudioReaderActivity.class);
        openReaderIntent.putExtra("book_id", audioInfo.getBookId());
        bigRemoteView.setOnClickPendingIntent(R.id.ll_root, PendingIntent.getActivity(context, 173, openReaderIntent, PendingIntent.FLAG_UPDATE_CURRENT));
        smallRemoteView.setOnClickPendingIntent(R.id.ll_root, PendingIntent.getActivity(context, 173, openReaderIntent, PendingIntent.FLAG_UPDATE_CURRENT));

        // The icon shows the action a tap would trigger: pause while playing, play otherwise.
        if (audioService.isPlaying()) {
            bigRemoteView.setImageViewResource(R.id.iv_play_pause, isNightTheme?R.drawable.reader_icon_audio_notification_white_pause:R.drawable.reader_icon_audio_notification_new_pause);
            smallRemoteView.setImageViewResource(R.id.iv_play_pause, isNightTheme?R.drawable.reader_icon_audio_notification_white_pause:R.drawable.reader_icon_audio_notification_new_pause);
        } else {
            bigRemoteView.setImageViewResource(R.id.iv_play_pause, isNightTheme?R.drawable.reader_icon_audio_notification_white_play:R.drawable.reader_icon_audio_notification_new_play);
            smallRemoteView.setImageViewResource(R.id.iv_play_pause, isNightTheme?R.drawable.reader_icon_audio_notification_white_play:R.drawable.reader_icon_audio_notification_new_play);
        }

        // An empty title and a vibration pattern of a single zero keep the system from showing
        // default text or vibrating. Ongoing stops the user from swiping the notification away, so
        // it only goes away through cancelNotification.
        Notification notification = builder
                .setVibrate(new long[]{0})
                .setSound(null)//设置成空
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("")
                .setOngoing(true)
                .build();
        // Assigned after build so the expanded layout from this call is the one attached,
        // including on versions below API 24 where it was not set on the builder.
        notification.bigContentView = bigRemoteView;

        return notification;
    }
}
