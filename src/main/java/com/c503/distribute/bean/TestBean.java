package com.c503.distribute.bean;

import com.c503.module.common.bean.Base;

/**
 * 测试列表项
 */
public class TestBean extends Base {
}
