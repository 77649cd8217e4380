/*
 * Hands its constructor bytes to ByteArrayHolder, while getBytes returns ByteCodec decoding output
 * instead.
 */
package com.google.android.gms.common;

final class i$1 extends ByteArrayHolder {
    i$1(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] getBytes() {
        return ByteCodec.decode("");
    }
}
