/*
 * Holds groups of app constants as nested interfaces under one class. None of the nested
 * interfaces declares any members, so they serve only as names that other code can refer to.
 */
package com.zennora.reader.wangshu.constant;

public class WsConstant {

    /**
     * 底部导航参数
     */
    public interface BottomTabType {

    }

    public interface TagPage {
    }

    public interface LiveDataBusConstant {
    }

    /**
     * MMKV工具一些key集合
     */
    public interface MMKVConstant {
    }


    /**
     * 推荐页常量
     */
    public interface RecommentParam {
    }

    public interface CommonParam {

    }


    public interface CollectionAction {
    }

    public interface CollectionGuideType {

    }



    public interface ContentType {
    }

    public interface UmengConstant {
    }


    public interface WsRequestType {
    }

    public interface ARouterHelper {
    }

}
