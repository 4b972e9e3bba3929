package com.c503.module.manager.bean;

/**
 * 描述:	区域内一个传感器的实时数据，字段同 RealTimeData
 */
public class RealDataListBean extends RealTimeData {
}
