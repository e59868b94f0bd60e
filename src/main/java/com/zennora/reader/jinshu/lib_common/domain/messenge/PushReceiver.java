/*
 * Handles three broadcast actions from a push SDK. A push-id broadcast with a non-empty id saves
 * the id in the default MMKV store and asks AppWholeRepository to upload it, ignoring the result.
 * A pass-through broadcast parses its JSON into a PushTransferBean and feeds it, with code 100, to
 * the shared PushMessenger. A custom action is only logged, and any other action does nothing.
 */
package com.zennora.reader.jinshu.lib_common.domain.messenge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.tencent.mmkv.MMKV;
import com.zennora.reader.jinshu.lib_common.data.bean.PushTransferBean;
import com.zennora.reader.jinshu.lib_common.data.repository.AppWholeRepository;
import com.zennora.reader.jinshu.lib_common.domain.event.PushMessages;
import com.zennora.reader.jinshu.lib_common.proxy.PushMessageManage;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;

//接收推送 SDK 的广播
public class PushReceiver extends BroadcastReceiver {


    /**
     * Created lazily on the first pass-through message and reused for later messages handled by
     * the same receiver instance.
     */
    public Gson gson;
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("com.elbebex.push.action.GET_PUSH_ID".equals(action)) {
            //注册成功后,获取clientId
            String pushClientId = intent.getStringExtra("push_client_id");
            LogUtils.d("push_sdk","pushClientId:"+pushClientId);
            // An empty or missing id skips both the save and the upload.
            if (!TextUtils.isEmpty(pushClientId)) {
                //获取到pushClientId
                MMKV.defaultMMKV().putString("mmkv_key_push_client_id",pushClientId);
                AppWholeRepository.getInstance().uploadPushClientId(PushReceiver::onPushIdResult);


            }
        } else if ("com.elbebex.push.action.TRANSFER".equals(action)) {
            //响应透传消息
            String msg = intent.getStringExtra("push_msg");
            LogUtils.d("push_sdk","透传消息:"+msg);

            if (null==gson){
                gson=new Gson();
            }
            // A null or empty msg makes Gson return null, so the message is sent with a null bean.
            // Malformed JSON is logged and the message is dropped.
            PushTransferBean transferBean;
            try {
                transferBean = gson.fromJson(msg, PushTransferBean.class);
            } catch (JsonParseException e) {
                LogUtils.d("push_sdk","透传消息解析失败:"+e.getMessage());
                return;
            }
            // Code 100 marks a pass-through payload; input hands it to PushMessenger, which
            // forwards it through sendResult.
            PushMessageManage.getInstance().getPushMessenger().input(new PushMessages(100,transferBean ));


        } else if ("custome_action_name".equals(action)) {
            //响应自定义广播
            String msg = intent.getStringExtra("push_msg");
            LogUtils.d("push_sdk","custome_action_name"+"消息:"+msg);
        }
    }

    /**
     * Upload callback with an empty body, so the outcome of the upload is not acted on.
     */
    public static void onPushIdResult(DataResult dataResult){
    }
}
