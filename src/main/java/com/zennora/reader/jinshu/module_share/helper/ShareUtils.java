/*
 * Builds share requests for WeChat and QQ from a link, title, description and thumbnail. The
 * WeChat path wraps the link in a webpage message, converts the bitmap into thumbnail bytes,
 * stamps the request with a time-based transaction id and sends it through the given IWXAPI. The
 * QQ path packs the same fields into a Bundle along with the instance's shareType and flags. It
 * forwards that Bundle to the Tencent instance that ShareMainActivity holds statically, so QQ
 * sharing depends on that activity having created it first.
 */
package com.zennora.reader.jinshu.module_share.helper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.zennora.reader.jinshu.lib_common.utils.BitmapUtils;
import com.zennora.reader.jinshu.module_share.ui.ShareMainActivity;

public class ShareUtils {
    // 静态单例实例
    public static final ShareUtils instance = new ShareUtils();
    // QQ 分享的 req_type
    public int shareType = 1;
    // QQ 分享的 cflag
    public int flags = 0;

    /**
     * 公有静态方法，获取单例实例
     *
     * @return ShareUtils 实例
     */
    public static ShareUtils getInstance() {
        return instance;
    }

    public final String createUniqueId(String prefix) {
        // Ids rest on the millisecond clock alone, so two calls with the same prefix in the same
        // millisecond give equal ids; e.g. prefix "webpage" at time 123 gives "webpage123".
        return prefix == null ? String.valueOf(System.currentTimeMillis()) : prefix + System.currentTimeMillis();
    }

    public final void shareToQq(Activity activity, Bundle params, IUiListener listener) {
        Tencent tencent = ShareMainActivity.tencent;
        // When the static instance is null the share is dropped and the listener is never called.
        if (tencent != null) {
            tencent.shareToQQ(activity, params, listener);
        }
    }

    public void shareWebpageToWx(IWXAPI wxapi, String linkUrl,
                                 String title, String description,
                                 Bitmap bitmap, int wxRange) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = linkUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        msg.thumbData = BitmapUtils.bitmapToBytes(bitmap, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = createUniqueId("webpage"); //唯一标识一个请求
        req.message = msg;
        // wxRange selects the target, such as a chat session or the timeline, using the
        // SendMessageToWX.Req scene constants.
        req.scene = wxRange;
        wxapi.sendReq(req);
    }

    public void shareWebpageToQq(ShareMainActivity activity, String linkUrl,
                                 String title, String description,
                                 String imgUrl, IUiListener listener) {
        final Bundle params = new Bundle();
        params.putString("targetUrl", linkUrl);// 点击后的跳转页面
        params.putString("title", title);
        params.putString("summary", description);
        params.putString("imageUrl", imgUrl);
        params.putString("appName", "锦书");
        params.putInt("req_type", shareType);
        params.putInt("cflag", flags);
        shareToQq(activity, params, listener);
    }
}
