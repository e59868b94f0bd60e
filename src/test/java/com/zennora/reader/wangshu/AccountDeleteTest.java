package com.zennora.reader.wangshu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.zennora.reader.backend.BackendServer;
import com.zennora.reader.jinshu.lib_common.AppBackendTest;
import com.zennora.reader.jinshu.lib_common.mmkv.ShadowMMKV;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.wangshu.data.bean.AccountDeleteBean;
import com.zennora.reader.wangshu.domain.request.AccountDeleteRequester;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppBackendTest.App.class, shadows = ShadowMMKV.class)
public class AccountDeleteTest {

    @Test
    public void theSentCodeDeletesTheAccountAndAWrongOneIsRefused() throws Exception {
        OrderHistoryTest.signIn();
        int sent = BackendServer.records("logoff_codes").size();
        AccountDeleteRequester requester = new AccountDeleteRequester();
        List<DataResult<AccountDeleteBean>> results = new CopyOnWriteArrayList<>();
        requester.getDeleteResult().observeForever(results::add);

        requester.sendVerifyCode();
        OrderHistoryTest.await(() -> BackendServer.records("logoff_codes").size() == sent + 1);
        JsonObject code = BackendServer.records("logoff_codes").get(sent);

        requester.requestDelete(Integer.parseInt(code.get("code").getAsString()) == 9999 ? 1000 : 9999);
        OrderHistoryTest.await(() -> results.size() == 1);
        assertFalse(results.get(0).getStatus().isSuccess());
        assertEquals("验证码错误", results.get(0).getData().message);

        requester.requestDelete(Integer.parseInt(code.get("code").getAsString()));
        OrderHistoryTest.await(() -> results.size() == 2);
        assertTrue(results.get(1).getStatus().isSuccess());
    }
}
