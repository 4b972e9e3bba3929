/*
 * Compares dotted numeric version strings segment by segment and throws on empty or non-numeric
 * input.
 */
package com.c503.module.common.utils;

/**
 * 版本号比较
 */
public class VersionCompareUtil {

    /**
     * 按"."分段逐段比较数字版本号，如 1.2.10 大于 1.2.9
     *
     * @return 小于0：version1较低；0：相同；大于0：version1较高
     * @throws Exception 版本号为空或含非数字段
     */
    public static int compareVersion(String version1, String version2) throws Exception {
        if (StringUtils.isEmpty(version1) || StringUtils.isEmpty(version2)) {
            throw new Exception("compareVersion error: illegal params");
        }
        // split drops trailing empty strings, so "1.2." is treated like "1.2", while a leading "."
        // yields an empty segment that fails parseInt.
        String[] v1 = version1.trim().split("\\.");
        String[] v2 = version2.trim().split("\\.");
        int length = Math.max(v1.length, v2.length);
        for (int i = 0; i < length; i++) {
            // A missing segment counts as 0, so "1.2" equals "1.2.0". A segment like "1a" makes
            // parseInt throw NumberFormatException.
            int n1 = i < v1.length ? Integer.parseInt(v1[i]) : 0;
            int n2 = i < v2.length ? Integer.parseInt(v2[i]) : 0;
            if (n1 != n2) {
                // Returns at the first segment that differs; for 1.2.10 against 1.2.9 that is
                // index 2, where 10 > 9 gives 1.
                return n1 < n2 ? -1 : 1;
            }
        }
        return 0;
    }
}
