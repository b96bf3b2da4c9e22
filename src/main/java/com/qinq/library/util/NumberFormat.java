package com.qinq.library.util;

public class NumberFormat {

    /** The whole number in value ("3", "3.0", 3); 0 for null, blank or anything else. */
    public static int toInt(Object value) {
        if (value == null) {
            return 0;
        }
        try {
            return (int) Double.parseDouble(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
