/*
 * Byte-array holder subclass whose getBytes override returns ByteCodec's decoding of a fixed
 * literal.
 */
package com.google.android.gms.common;

final class cj$1 extends ByteArrayHolder {

    cj$1(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] getBytes() {
        return ByteCodec.decode("");
    }
}
