/*
 * Supplies a ByteArrayHolder whose getBytes ignores the constructor argument and decodes a fixed
 * string.
 */
package com.google.android.gms.common;

final class bo$1 extends ByteArrayHolder {
    bo$1(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] getBytes() {
        return ByteCodec.decode("");
    }
}
