/*
 * Formats epoch timestamps as "yyyy-MM-dd HH:mm:ss" strings in the default time zone. The input is
 * either a numeric string, where a 10-digit value counts as seconds, or a millisecond long.
 */
package com.c503.module.monitor.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MyTimeUtil {

    /**
     * 把时间戳转换成字符串
     */
    public static String stampToDate(String s){
        if(s==null || s.equals("")){
            return "";
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Non-numeric text throws NumberFormatException here.
        Long lt = new Long(s);
        // 10 位时间戳为秒，转换为毫秒
        if (s.length()==10){
            lt=lt*1000;
        }
        Date date = new Date(lt);
        return simpleDateFormat.format(date);
    }
    public static String stampToDate(long s){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(s);
        return simpleDateFormat.format(date);
    }

}
