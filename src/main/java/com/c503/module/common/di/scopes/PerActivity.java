package com.c503.module.common.di.scopes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * 用于标识具有activity活动寿命的范围
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {
}
