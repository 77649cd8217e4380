/*
 * Extends ByteArrayHolder; its getBytes override returns ByteCodec's decoding of a fixed string
 * literal.
 */
package com.google.android.gms.common;

final class o$1 extends ByteArrayHolder {
    o$1(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] getBytes() {
        return ByteCodec.decode("");
    }
}
