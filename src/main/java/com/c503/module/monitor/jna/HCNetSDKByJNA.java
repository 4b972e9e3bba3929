package com.c503.module.monitor.jna;

import com.sun.jna.Library;

/**
 * 海康 hcnetsdk 本地库的 JNA 映射（由 HCNetSDKJNAInstance 加载）
 */
public interface HCNetSDKByJNA extends Library {
}
