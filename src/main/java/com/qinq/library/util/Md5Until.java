/*
 * Hashes text with MD5 through one shared instance and writes the 16-byte digest as hex; null text
 * is hashed as the empty string.
 */
package com.qinq.library.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Until {

    private static final Md5Until INSTANCE = new Md5Until();

    public static Md5Until getInstance() {
        return INSTANCE;
    }

    /** The MD5 of the UTF-8 text as 32 lower-case hex digits. */
    public String getMD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns a negative byte into 0-255, so -1 prints as ff.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected; it is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
    }
}
