/*
 * Same shape as ce$1: the superclass receives constructor bytes, and getBytes returns a
 * ByteCodec.decode result from a literal.
 */
package com.google.android.gms.common;

final class ce$2 extends ByteArrayHolder {

    ce$2(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] getBytes() {
        return ByteCodec.decode("");
    }
}
