/*
 * ByteArrayHolder subclass whose getBytes override returns ByteCodec's decoding of a fixed string
 * literal.
 */
package com.google.android.gms.common;

final class bp$1 extends ByteArrayHolder {

    bp$1(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] getBytes() {
        return ByteCodec.decode("");
    }
}
