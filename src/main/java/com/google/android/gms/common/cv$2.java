/*
 * Passes bytes to ByteArrayHolder and overrides getBytes to return a ByteCodec.decode result.
 */
package com.google.android.gms.common;

final class cv$2 extends ByteArrayHolder {

    cv$2(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] getBytes() {
        return ByteCodec.decode("");
    }
}
