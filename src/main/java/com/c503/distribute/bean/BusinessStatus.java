package com.c503.distribute.bean;

import com.c503.module.common.bean.Base;

/**
 * 业务订单的一条状态记录
 */
public class BusinessStatus extends Base {
}
