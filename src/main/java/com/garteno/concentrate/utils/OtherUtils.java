package com.garteno.concentrate.utils;

/**
 * Number helpers for typed-in values.
 */
public class OtherUtils {

    /** A whole number, "08" giving 8; 0 when the text is none. */
    public static int transformInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** True when the text is a decimal number that Double.parseDouble reads. */
    public static boolean isNumber(String text) {
        return text != null && text.matches("\\d+(\\.\\d+)?");
    }
}
