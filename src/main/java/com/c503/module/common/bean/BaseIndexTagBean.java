package com.c503.module.common.bean;

/**
 * 索引类的基类
 */
public abstract class BaseIndexTagBean extends Base {

}
