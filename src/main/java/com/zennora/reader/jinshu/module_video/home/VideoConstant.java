/*
 * Declares an empty class with no fields, constants or methods.
 */
package com.zennora.reader.jinshu.module_video.home;

public class VideoConstant {
}
