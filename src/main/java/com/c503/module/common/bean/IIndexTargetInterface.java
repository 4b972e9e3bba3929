package com.c503.module.common.bean;

/**
 * 用于获取被索引数据的索引钥
 */
public interface IIndexTargetInterface {
    /**
     * 获取索引的值
     *
     * @return 索引Target
     */
    String getTarget();
}
