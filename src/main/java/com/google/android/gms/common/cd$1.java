/*
 * Passes its bytes to ByteArrayHolder; getBytes returns ByteCodec.decode of a fixed string.
 */
package com.google.android.gms.common;

final class cd$1 extends ByteArrayHolder {
    cd$1(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] getBytes() {
        return ByteCodec.decode("");
    }
}
