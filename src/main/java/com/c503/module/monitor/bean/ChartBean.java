/*
 * Empty subclass of Base that adds no fields or methods of its own.
 */
package com.c503.module.monitor.bean;

import com.c503.module.common.bean.Base;

public class ChartBean extends Base {
}
