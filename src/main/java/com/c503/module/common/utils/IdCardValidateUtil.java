/*
 * Validates resident identity numbers of two lengths: 18 characters (17 digits plus a digit or X)
 * and 15 digits. Both need an allowed two-digit prefix and a real birth date that is not before
 * 1900 and not in the future. The 18-character form also needs its last character to match the
 * weighted checksum. Input is trimmed and upper-cased first, so a lower-case x is accepted.
 */
package com.c503.module.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 居民身份证号校验（18位含校验码；15位旧号）
 */
public class IdCardValidateUtil {

    /**
     * 省级行政区代码
     */
    private static final Pattern AREA = Pattern.compile("^(1[1-5]|2[1-3]|3[1-7]|4[1-6]|5[0-4]|6[1-5]|71|8[12]|91)");

    /**
     * 18位身份证前17位的加权因子
     */
    private static final int[] WEIGHT = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    /**
     * 加权和对11取模后对应的校验码
     */
    private static final char[] CHECK_CODE = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * 身份证号是否有效
     */
    public static boolean validate_effective(String idCard) {
        if (idCard == null) {
            return false;
        }
        idCard = idCard.trim().toUpperCase();
        if (idCard.matches("^\\d{17}[\\dX]$")) {
            return AREA.matcher(idCard).find()
                    && isBirthday(idCard.substring(6, 14))
                    && checkCode(idCard) == idCard.charAt(17);
        }
        if (idCard.matches("^\\d{15}$")) {
            // The 15-digit form carries a six-digit yyMMdd birth date, which is read as 19yy, and
            // has no check character.
            return AREA.matcher(idCard).find() && isBirthday("19" + idCard.substring(6, 12));
        }
        return false;
    }

    private static char checkCode(String idCard) {
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Each digit is multiplied by its weight, and sum % 11 indexes CHECK_CODE; a remainder
            // of 2, for example, means the last character must be X.
            sum += (idCard.charAt(i) - '0') * WEIGHT[i];
        }
        return CHECK_CODE[sum % 11];
    }

    /**
     * yyyyMMdd 是否为1900年以后、不晚于今天的真实日期
     */
    private static boolean isBirthday(String birthday) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Strict parsing rejects dates such as month 13 or February 30 instead of rolling them
        // over into the next month or year.
        sdf.setLenient(false);
        try {
            Date date = sdf.parse(birthday);
            return Integer.parseInt(birthday.substring(0, 4)) >= 1900 && !date.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
