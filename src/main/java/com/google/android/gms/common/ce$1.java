/*
 * Extends ByteArrayHolder, passing constructor bytes to the superclass while getBytes returns
 * ByteCodec.decode applied to a fixed literal.
 */
package com.google.android.gms.common;

final class ce$1 extends ByteArrayHolder {

    ce$1(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] getBytes() {
        return ByteCodec.decode("");
    }
}
