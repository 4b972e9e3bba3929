/*
 * Holds string tags for events passed over the bus; instantiating it throws.
 */
package com.c503.module.common.base;

/**
 * RXBUS 传递标识
 */
public class RXPath {

    public RXPath() {
        throw new UnsupportedOperationException("该类不能被实例化");
    }

    public static final String AddStationSuccess = "AddStationSuccess";
}
