/*
 * Same shape as cd$1: constructor forwards bytes, getBytes decodes a fixed string.
 */
package com.google.android.gms.common;

final class cd$2 extends ByteArrayHolder {
    cd$2(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] getBytes() {
        return ByteCodec.decode("");
    }
}
