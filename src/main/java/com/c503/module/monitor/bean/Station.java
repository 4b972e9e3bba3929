package com.c503.module.monitor.bean;

/**
 * 站点，即 common 的 Station（同一接口 manage/station/app/list 的数据）
 */
public class Station extends com.c503.module.common.bean.Station {
}
