/*
 * Contract with one method, getTarget, through which implementers return a target string.
 */
package com.c503.module.manager.bean;

public interface IIndexTargetInterface {
    String getTarget();
}
