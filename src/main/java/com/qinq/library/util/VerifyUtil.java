/*
 * Checks user input: mobile numbers, resident ID numbers and passwords by pattern. It also strips
 * emoji from an EditText by adding an input filter. ID checking combines a strict birth-date parse
 * with a weighted check digit.
 */
package com.qinq.library.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

public class VerifyUtil {

    /**
     * The weight of each of the first 17 ID digits in the check-digit sum.
     */
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * The check character for each value of sum % 11, from 0 to 10.
     */
    private static final String ID_CHECKS = "10X98765432";

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && mobile.matches("1\\d{10}");
    }

    /** A resident ID number: 18 characters with a valid birth date and check digit, or the old 15 digits. */
    public static boolean IDCardValidate(String id) {
        if (id == null) {
            return false;
        }
        // Trimming and upper-casing let surrounding spaces and a lower-case x check character
        // pass.
        id = id.trim().toUpperCase(Locale.ROOT);
        if (id.matches("\\d{15}")) {
            // The 15-digit form has a two-digit year at positions 6-11, read as 19yy, and no check
            // digit.
            return isDate("19" + id.substring(6, 12));
        }
        // Characters 6-13 of the 18-character form are the birth date as yyyyMMdd.
        if (!id.matches("\\d{17}[\\dX]") || !isDate(id.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        // For example, a sum of 200 gives 200 % 11 = 2, so the last character must be X.
        return id.charAt(17) == ID_CHECKS.charAt(sum % 11);
    }

    private static boolean isDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Strict parsing rejects dates such as 19990230 instead of rolling them into March; a date
        // after now is rejected too.
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            return !date.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }

    /** A password of 6-16 characters with at least two of: letters, digits, other symbols. */
    public static boolean isPass(String pass) {
        if (pass == null || pass.length() < 6 || pass.length() > 16) {
            return false;
        }
        // Counts the kinds present. For example, abc123 has letters and digits, so 2 kinds, and
        // passes; abcdefgh has 1 kind and fails.
        int kinds = 0;
        if (pass.matches(".*[A-Za-z].*")) {
            kinds++;
        }
        if (pass.matches(".*\\d.*")) {
            kinds++;
        }
        // Anything that is not an ASCII letter or digit counts as a symbol, spaces and non-Latin
        // letters included.
        if (pass.matches(".*[^A-Za-z\\d].*")) {
            kinds++;
        }
        return kinds >= 2;
    }

    /** Keeps emoji out of the field (added to its filters). */
    public static void noEmoji(EditText editText) {
        InputFilter[] filters = editText.getFilters();
        // The existing filters are kept, and this one is appended last.
        InputFilter[] more = Arrays.copyOf(filters, filters.length + 1);
        more[filters.length] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = new StringBuilder();
                boolean emoji = false;
                for (int i = start; i < end; ) {
                    int cp = Character.codePointAt(source, i);
                    i += Character.charCount(cp);
                    // Code points in these emoji and symbol ranges are dropped, as are variation
                    // selector 16, the zero-width joiner and the combining keycap.
                    if ((cp >= 0x1F000 && cp <= 0x1FAFF) || (cp >= 0x2600 && cp <= 0x27BF)
                            || cp == 0xFE0F || cp == 0x200D || cp == 0x20E3) {
                        emoji = true;
                    } else {
                        kept.appendCodePoint(cp);
                    }
                }
                // Returning null keeps the input as typed; the filtered text is returned only when
                // something was dropped.
                return emoji ? kept.toString() : null;
            }
        };
        editText.setFilters(more);
    }
}
