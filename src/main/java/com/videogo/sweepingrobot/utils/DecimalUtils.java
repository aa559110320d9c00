package com.videogo.sweepingrobot.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 浮点数比较与取整
 */
public class DecimalUtils {

    private static final float FLOAT_EPSILON = 1e-6f;

    public static boolean floatEquals(float a, float b) {
        return Math.abs(a - b) < FLOAT_EPSILON;
    }

    /**
     * 四舍五入保留 scale 位小数
     */
    public static double round(double value, int scale) {
        return new BigDecimal(Double.toString(value)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }
}
