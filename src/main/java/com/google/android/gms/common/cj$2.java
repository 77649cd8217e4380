/*
 * Same shape: constructor bytes go to the superclass, and getBytes returns a decoded literal
 * instead.
 */
package com.google.android.gms.common;

final class cj$2 extends ByteArrayHolder {

    cj$2(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] getBytes() {
        return ByteCodec.decode("");
    }
}
