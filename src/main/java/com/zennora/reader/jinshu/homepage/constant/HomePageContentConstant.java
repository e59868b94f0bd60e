/*
 * Groups four empty nested interfaces that declare no constants or methods.
 */
package com.zennora.reader.jinshu.homepage.constant;

public class HomePageContentConstant {

    public interface ContentType {}

    public interface Collection {}

    public interface CollectionAction {}

    public interface HomaPageGuideType {}
}
