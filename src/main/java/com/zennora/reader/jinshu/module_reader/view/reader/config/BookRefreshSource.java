/*
 * Declares an empty class with no fields or methods.
 */
package com.zennora.reader.jinshu.module_reader.view.reader.config;

public class BookRefreshSource {
}
