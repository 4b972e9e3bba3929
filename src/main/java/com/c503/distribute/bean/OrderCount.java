package com.c503.distribute.bean;

import com.c503.module.common.bean.Base;

/**
 * 订单页面数字计数返回实体
 */
public class OrderCount extends Base {
}
