/*
 * Declares an empty message type with no fields or behavior.
 */
package com.zennora.reader.jinshu.module_reader.domain.event;

public class ReaderMessages {

}
