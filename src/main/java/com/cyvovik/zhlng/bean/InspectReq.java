package com.cyvovik.zhlng.bean;

import com.c503.module.common.bean.BaseRecords;

/**
 * <p>
 *     巡检请求，包含巡检记录
 * </p>
 */

public class InspectReq extends BaseRecords<InspectRecord> {

}
