package com.garteno.concentrate.utils;

import java.util.Calendar;

/**
 * Reads the birth date and the gender held in a resident ID card number (15 or 18 digits).
 */
public class IdCardUtils {

    /** yyyyMMdd of the birth date, or null when the number holds none. */
    private static String birth(String idCard) {
        if (idCard == null) {
            return null;
        }
        if (idCard.length() == 18) {
            return idCard.substring(6, 14);
        }
        if (idCard.length() == 15) {
            return "19" + idCard.substring(6, 12);
        }
        return null;
    }

    /** "1" for a man, "2" for a woman. */
    public static String getGenderByIdCard(String idCard) {
        char digit = idCard.length() == 18 ? idCard.charAt(16) : idCard.charAt(idCard.length() - 1);
        return (digit - '0') % 2 == 1 ? "1" : "2";
    }

    /** Whole years from the birth date to today; 0 when the number holds no date. */
    public static int getAgeByIdCard(String idCard) {
        String birth = birth(idCard);
        if (birth == null || !birth.matches("\\d{8}")) {
            return 0;
        }
        Calendar now = Calendar.getInstance();
        int year = Integer.parseInt(birth.substring(0, 4));
        int monthDay = Integer.parseInt(birth.substring(4));
        int age = now.get(Calendar.YEAR) - year;
        if ((now.get(Calendar.MONTH) + 1) * 100 + now.get(Calendar.DAY_OF_MONTH) < monthDay) {
            age--;
        }
        return Math.max(age, 0);
    }

    /** The birth date as yyyy-MM-dd. */
    public static String getBirthByIdCard(String idCard) {
        String birth = birth(idCard);
        return birth == null ? "" : birth.substring(0, 4) + "-" + birth.substring(4, 6) + "-" + birth.substring(6);
    }
}
