/*
 * Nested interfaces group MMKV key constants by feature area; none of the groups declares a key.
 */
package com.zennora.reader.jinshu.lib_common.mmkv;

/**
 * MMKV存储管理工具常量kay
 */
public class MMKVConstant {

    public interface CommonConstant {
    }


    public interface SearchConstant {

    }

    public interface ReaderConstant {


    }


    public interface HomePageConstant {


    }

    public interface WriteConstant {
    }

}
