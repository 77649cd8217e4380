/*
 * Hands its array to ByteArrayHolder; getBytes runs a ByteCodec decode on each call.
 */
package com.google.android.gms.common;

final class au$2 extends ByteArrayHolder {
    au$2(final byte[] bArray) {
        super(bArray);
    }

    @Override
    protected byte[] getBytes() {
        return ByteCodec.decode("");
    }
}
