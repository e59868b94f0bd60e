/*
 * Empty final class with no members.
 */
package com.zennora.reader.jinshu.module_reader.audioreader.notification;

public final class NotificationPlaceholder {
}
