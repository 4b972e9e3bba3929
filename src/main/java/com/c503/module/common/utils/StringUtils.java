/*
 * Null-safe string helpers: an emptiness test, integer and double parsing that fall back to a
 * default, and a plate-number check against CAR_ID.
 */
package com.c503.module.common.utils;

import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * 车牌号：省份简称 + 字母 + 5位（新能源6位）字母或数字，挂车/教练/警车末位为汉字
     */
    private static final Pattern CAR_ID = Pattern.compile(
            "^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼][A-Z]"
                    + "([A-HJ-NP-Z0-9]{5,6}|[A-HJ-NP-Z0-9]{4}[挂学警])$");

    /**
     * 字符串是否为null或空串
     */
    public static boolean isEmpty(CharSequence input) {
        return input == null || input.length() == 0;
    }

    /**
     * 字符串转整数，失败返回0
     */
    public static int toInt(String str) {
        return toInt(str, 0);
    }

    /**
     * 字符串转整数，失败返回默认值
     */
    public static int toInt(String str, int defValue) {
        if (str == null) {
            return defValue;
        }
        try {
            // Trims first, so " 42 " parses to 42. An out-of-range value such as "3000000000" also
            // throws NumberFormatException and returns the default.
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    /**
     * 字符串转浮点数，失败返回默认值
     */
    public static double toDouble(String str, double defValue) {
        if (str == null) {
            return defValue;
        }
        try {
            // Double.parseDouble also accepts forms such as "1e3" and "NaN", and these are
            // returned as parsed.
            return Double.parseDouble(str.trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    /**
     * 是否为车牌号
     */
    public static boolean isCarId(String carId) {
        return carId != null && CAR_ID.matcher(carId.toUpperCase()).matches();
    }
}
