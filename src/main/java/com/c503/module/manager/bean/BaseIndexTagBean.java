package com.c503.module.manager.bean;

import com.c503.module.common.bean.Base;

/**
 * 索引类的基类
 */
public abstract class BaseIndexTagBean extends Base {

}
