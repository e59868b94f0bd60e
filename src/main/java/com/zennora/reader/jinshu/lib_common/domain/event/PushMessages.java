/*
 * Push event pairing an integer code with the parsed payload bean; PushReceiver sends it with code
 * 100, possibly with a null bean.
 */
package com.zennora.reader.jinshu.lib_common.domain.event;

import com.zennora.reader.jinshu.lib_common.data.bean.PushTransferBean;

/**
 * 存放推送消息事件
 */
public class PushMessages {
    public final int what;
    public final PushTransferBean transferBean;


    public PushMessages(int what,PushTransferBean transferBean) {
        this.what = what;
        this.transferBean = transferBean;
    }


}
