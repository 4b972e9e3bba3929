package com.cyvovik.zhlng.bean;

import com.c503.module.common.bean.Base;

/**
 * <p>
 *     测试用
 * </p>
 */

public class TestBean extends Base {

}
