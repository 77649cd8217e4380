/*
 * Supplies a ByteArrayHolder whose getBytes ignores the constructor argument and decodes a fixed
 * string.
 */
package com.google.android.gms.common;

final class bo$2 extends ByteArrayHolder {
    bo$2(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] getBytes() {
        return ByteCodec.decode("");
    }
}
