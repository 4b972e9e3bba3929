package com.c503.module.common.bean;

/**
 * 站点视频设备
 */
public class StationVideo extends Base {

}
