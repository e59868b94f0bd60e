package com.zennora.reader.jinshu.lib_common.databus;

/**
 * 约定KEY 值,用于区分 LiveData
 *
 * !!!!!!!!!!!!!!!!!!!!!!!!!
 * 避免内部嵌套多层 interface
 * !!!!!!!!!!!!!!!!!!!!!!!!!
 */
public class LiveDataBusConstant {
    /**
     * These interfaces are namespaces for bus keys. Each one is kept to a single level, as the
     * class note asks.
     */
    public interface CommonConstant {
    }

    //主页
    public interface MainConstant {}

    //首页
    public interface HomePageConstant {
    }

    public interface UiConstant {

    }

    //我的
    public interface MineConstant {}

    //登录
    public interface LoginConstant {

    }

    //会员
    public interface VipConstant {
    }

    /**
     * 长文写作设置相关 key 值
     */
    public interface WriteLongTextSetting{}

    //阅读器
    public interface Reader{

    }
}
