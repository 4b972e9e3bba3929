/*
 * Formats numeric text for display: rounding to at most two decimals, splitting a number into its
 * integer and fraction parts, and inserting thousands separators. Bad input falls back to "0", to
 * "", or to the input itself, rather than throwing.
 */
package com.c503.module.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数字文本处理
 */
public class StringToDigit {

    /**
     * 数字文本保留至多两位小数（去掉末尾的0），空或非数字返回"0"
     */
    public static String dataTrans(String data) {
        if (StringUtils.isEmpty(data)) {
            return "0";
        }
        try {
            // HALF_UP rounding followed by stripTrailingZeros: "3.145" becomes 3.15 and "2.50"
            // becomes 2.5. "100" strips to 1E+2, and toPlainString prints that back as "100".
            BigDecimal value = new BigDecimal(data.trim()).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
            // Any zero result, for example from "0.001" or "-0.001", is returned as the plain
            // string "0".
            return value.signum() == 0 ? "0" : value.toPlainString();
        } catch (NumberFormatException e) {
            return "0";
        }
    }

    /**
     * 拆分数字文本：part为1时取整数部分，为2时取小数点及小数部分（没有小数时为空串）
     */
    public static String handlleString(String data, int part) {
        if (data == null) {
            return "";
        }
        int index = data.indexOf('.');
        if (part == 1) {
            return index < 0 ? data : data.substring(0, index);
        }
        // Any part other than 1 takes this branch; for example, "12.50" gives ".50". The text is
        // not checked to be numeric.
        return index < 0 ? "" : data.substring(index);
    }

    /**
     * 整数部分加千分位逗号，如 1234567.8 → 1,234,567.8；空返回"0"，非数字原样返回
     */
    public static String addComma(String data) {
        if (StringUtils.isEmpty(data)) {
            return "0";
        }
        String str = data.trim();
        // Only plain decimals pass this check; exponents, a '+' sign or inner spaces cause the
        // original untrimmed text to be returned.
        if (!str.matches("^-?\\d+(\\.\\d+)?$")) {
            return data;
        }
        int start = str.startsWith("-") ? 1 : 0;
        int point = str.indexOf('.');
        int end = point < 0 ? str.length() : point;
        StringBuilder sb = new StringBuilder(str.substring(start, end));
        // Inserts a comma every three digits, working from the right, and i > 0 keeps a comma off
        // the front. For "1234567" the inserts happen at 4 and then at 1, giving 1,234,567.
        for (int i = sb.length() - 3; i > 0; i -= 3) {
            sb.insert(i, ',');
        }
        // Puts back the sign and any fraction exactly as they were.
        return str.substring(0, start) + sb + str.substring(end);
    }
}
