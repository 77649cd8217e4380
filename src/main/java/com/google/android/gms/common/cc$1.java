/*
 * Passes its constructor bytes to ByteArrayHolder, while getBytes returns a fixed string decoded
 * by ByteCodec.
 */
package com.google.android.gms.common;

final class cc$1 extends ByteArrayHolder {

    cc$1(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] getBytes() {
        return ByteCodec.decode("");
    }
}
