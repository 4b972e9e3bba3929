/*
 * Generic reply envelope whose payload type T is fixed by the caller. All three fields have
 * getters only, so nothing in this class assigns them.
 */
package com.c503.module.common.bean;

/**
 * 服务端统一返回结构：code为1时成功，message为提示信息，data为数据
 */
public class HttpResult<T> {

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        // Builds the text by string concatenation, so data uses its own toString() and a null
        // field prints as "null".
        return "HttpResult{code=" + code + ", message='" + message + "', data=" + data + '}';
    }
}
