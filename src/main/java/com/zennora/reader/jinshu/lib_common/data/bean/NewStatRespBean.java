package com.zennora.reader.jinshu.lib_common.data.bean;

import java.util.List;

/**
 * Stat upload reply: result lists the report_ids the server accepted.
 */
public class NewStatRespBean extends BaseResponse<List<String>> {
}
