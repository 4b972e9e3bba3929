package com.c503.module.common.di.scopes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * 用于标识application的范围
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface AppApi {
}
