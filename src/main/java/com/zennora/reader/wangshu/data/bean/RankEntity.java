/*
 * Response type whose payload class DataBean declares no fields, so Gson maps nothing into it.
 */
package com.zennora.reader.wangshu.data.bean;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;

public class RankEntity extends BaseResponse<RankEntity.DataBean> {

    public static class DataBean {

    }
}
