/*
 * Extends Base without adding any fields or methods.
 */
package com.c503.car.bean;

import com.c503.module.common.bean.Base;

public class TestBean extends Base {

}
