package com.c503.module.monitor.bean;

/**
 * 按节点查询的实时数据，与 MonitoDataBean 同形
 */
public class MonitorRealTimeBean extends MonitoDataBean {
}
