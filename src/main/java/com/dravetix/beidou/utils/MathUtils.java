/*
 * Static numeric helpers: tolerant comparison, absolute-value clamping, linear range mapping,
 * non-negative modulo, locale-aware string parsing, Base64 text decoding and Hz-to-MHz conversion.
 */
package com.dravetix.beidou.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.text.NumberFormat;
import java.text.ParseException;

public class MathUtils {

    public static boolean fuzzyEquals(double a, double b, double tolerance) {
        checkNonNegative("tolerance", tolerance);
        // copySign(a - b, 1.0) is |a - b|. The extra checks cover equal infinities, whose
        // difference is NaN, and two NaNs; for example, 1.0 vs 1.05 with tolerance 0.1 gives 0.05,
        // which is true.
        return Math.copySign(a - b, 1.0) <= tolerance
                || (a == b)
                || (Double.isNaN(a) && Double.isNaN(b));
    }

    static double checkNonNegative(String name, double value) {
        // The negated comparison also rejects a NaN tolerance, since NaN >= 0 is false.
        if (!(value >= 0)) {
            throw new IllegalArgumentException(name + " (" + value + ") must be >= 0");
        }

        return value;
    }

    public static boolean isValidFloat(float f) {
        // Zero and NaN are rejected, but infinities count as valid.
        return (f != 0) && !Float.isNaN(f);
    }

    public static double clamp(double low, double x, double high) {
        // Clamping works on the magnitude: clamp(2, -5, 4) takes 5 and returns 4.
        x = Math.abs(x);
        return x >= low && x <= high ? x : x < low ? low : high;
    }

    public static String fromBase64(String base64) throws UnsupportedEncodingException {
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return new String(bytes, "UTF-8");
    }

    public static Double toDouble(String str) {
        // Uses the default locale's number format and parses the leading number only, so "12abc"
        // yields 12.
        NumberFormat nf = NumberFormat.getInstance();
        try {
            Number number = nf.parse(str);
            return number.doubleValue();
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static float mapToRange(float value, float min, float max, float min1, float max1) {
        if (value < min) {
            return min1;
        } else if (value > max) {
            return max1;
        } else {
            return min1 + (max1 - min1) * ((value - min) * 100 / (max - min)) / 100;
        }
    }

    public static double mod(double value, double mod) {
        // Folds negatives into range for a positive mod: -1 % 360 is -1, plus 360 is 359, and 359
        // % 360 is 359.
        return (value % mod + mod) % mod;
    }

    public static double toMhz(double hz) {
        return hz / 1e6D;
    }
}
