/*
 * Declares an empty class with no fields, methods or constructors of its own.
 */
package com.zennora.reader.jinshu.homepage.domain.event;

public class HomePageMessages {
}
