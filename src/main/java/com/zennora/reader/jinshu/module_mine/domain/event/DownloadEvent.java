/*
 * Empty event class with no fields or methods declared.
 */
package com.zennora.reader.jinshu.module_mine.domain.event;

public class DownloadEvent {
}
