/*
 * Empty class used as the message type carried by UserMessenger.
 */
package com.zennora.reader.jinshu.module_mine.domain.event;

public class Messages {
}
