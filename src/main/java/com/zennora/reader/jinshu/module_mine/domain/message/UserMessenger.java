/*
 * Relays user-info change messages between components through an MviDispatcher.
 */
package com.zennora.reader.jinshu.module_mine.domain.message;

import com.kunminx.architecture.domain.dispatch.MviDispatcher;
import com.zennora.reader.jinshu.module_mine.domain.event.Messages;

/**
 * Description: 用户信息变更的消息中转器
 */
public class UserMessenger extends MviDispatcher<Messages> {
   /**
    * Sends each incoming message back out unchanged to observers.
    */
   @Override
   public void onHandle(Messages value) {
      sendResult(value);
   }
}
