/*
 * Computes the MD5 digest of a string and returns it as 32 lowercase hex characters.
 */
package com.wb.wobang.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EncryptionUtil {
    public static String md5(String plainText) {
        String hashtext = null;
        try {
            MessageDigest m = MessageDigest.getInstance("MD5");
            // Bytes come from the platform default charset, so non-ASCII text hashes according to
            // that encoding.
            m.update(plainText.getBytes());
            byte b[] = m.digest();
            StringBuffer buf = new StringBuffer("");
            for (int offset = 0; offset < b.length; offset++) {
                int i = b[offset];
                // Maps a signed byte to 0–255, for example -1 to 255 (ff); values under 16 get a
                // leading 0 so each byte is two digits, for example 5 gives 05.
                if (i < 0)
                    i += 256;
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }
            hashtext = buf.toString();
        }
        // 不存在的摘要算法异常
        catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // null if MD5 is not available.
        return hashtext;
    }
}
