/*
 * Passes its array to ByteArrayHolder and overrides getBytes to return a ByteCodec decode.
 */
package com.google.android.gms.common;

final class au$1 extends ByteArrayHolder {
    au$1(final byte[] bArray) {
        super(bArray);
    }

    @Override
    protected byte[] getBytes() {
        return ByteCodec.decode("");
    }
}
