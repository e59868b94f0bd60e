/*
 * Starts ShareMainActivity with or without a BaseShareBean extra and checks the WeChat share path.
 * wxApi is replaced by a dynamic proxy that records every sendReq argument, so no WeChat client is
 * involved. The other tests check that a missing bean closes the screen, and how author_id and
 * feed_id join a link that already has a query.
 */
package com.zennora.reader.jinshu.module_share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.zennora.reader.jinshu.lib_common.data.bean.BaseShareBean;
import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.module_share.ui.ShareMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShareMainActivityTest {

    /**
     * Utils is initialised before the activity is built. The main looper is idled afterwards so
     * work posted during creation, such as finishing when no bean is given, has already run.
     */
    private ShareMainActivity start(BaseShareBean bean) {
        Utils.init(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareMainActivity.class);
        if (bean != null) intent.putExtra("share_bean", bean);
        ShareMainActivity activity = Robolectric.buildActivity(ShareMainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * userId 5 and feedId 9 are what produce author_id=5&feed_id=9 in the expected links.
     */
    private static BaseShareBean bean(String linkUrl) {
        BaseShareBean bean = new BaseShareBean();
        bean.title = "书名";
        bean.linkUrl = linkUrl;
        bean.userId = 5;
        bean.feedId = 9;
        return bean;
    }

    @Test
    public void weChatTapSendsTheLinkWithAuthorToTheChatAndCloses() {
        ShareMainActivity activity = start(bean("https://h5.example/page"));
        List<Object> sent = new ArrayList<>();
        // Swapped in after setup, so the click below goes through the proxy. The proxy returns
        // true from boolean methods and null from all others.
        activity.wxApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class[]{IWXAPI.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) sent.add(args[0]);
                    return method.getReturnType() == boolean.class ? true : null;
                });

        activity.findViewById(R.id.tv_share_main_wx).performClick();

        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
        // The request must target a single chat session, not a timeline.
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        // A link without a query gets "?author_id=5&feed_id=9" appended.
        assertEquals("https://h5.example/page?author_id=5&feed_id=9", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertEquals("书名", req.message.title);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutShareBeanTheScreenCloses() {
        assertTrue(start(null).isFinishing());
    }

    @Test
    public void authorParamsJoinAnExistingQuery() {
        ShareMainActivity activity = start(bean("x"));
        // An existing query gets the params joined with "&". A bare trailing "?" gets them
        // directly, with no extra "&".
        assertEquals("p?x=1&author_id=5&feed_id=9", activity.appendAuthorParams("p?x=1"));
        assertEquals("p?author_id=5&feed_id=9", activity.appendAuthorParams("p?"));
    }
}
