/*
 * ByteArrayHolder subclass whose getBytes override ignores the constructor argument and returns
 * ByteCodec.decode output.
 */
package com.google.android.gms.common;

final class cg$1 extends ByteArrayHolder {
    cg$1(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] getBytes() {
        return ByteCodec.decode("");
    }
}
