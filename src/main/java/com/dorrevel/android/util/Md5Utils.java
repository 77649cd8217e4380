/*
 * Computes the MD5 digest of a whole stream as a 32-character lowercase hex string, reading it in
 * 1024-byte chunks until the end of the stream. joinPath just joins two path parts with a slash.
 */
package com.dorrevel.android.util;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    public static String md5Hex(InputStream is) throws IOException,
            NoSuchAlgorithmException {
        char[] hexdigits = "0123456789abcdef".toCharArray();

        byte[] buffer = new byte[1024];
        MessageDigest md5 = MessageDigest.getInstance("MD5");

        int read;

        // The stream is read to the end but not closed here, so the caller still owns it.
        while ((read = is.read(buffer)) != -1) {
            md5.update(buffer, 0, read);
        }

        byte[] digest = md5.digest();

        StringBuilder sb = new StringBuilder(32);

        for (byte b : digest) {
            // The high nibble comes first, then the low one; the 0xf mask drops sign extension, so
            // byte -1 (0xff) becomes "ff".
            sb.append(hexdigits[(b >> 4) & 0xf]);
            sb.append(hexdigits[(b) & 0xf]);
        }

        return sb.toString();
    }

    public static String joinPath(String basePath, String path) {
        // No separator is trimmed, so "a/" and "b" give "a//b".
        return basePath + "/" + path;
    }
}
