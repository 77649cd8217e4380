/*
 * Passes its array to ByteArrayHolder, yet getBytes returns a fresh ByteCodec decoding instead.
 */
package com.google.android.gms.common;

final class bg$1 extends ByteArrayHolder {
    bg$1(final byte[] array) {
        super(array);
    }
    
    @Override
    protected byte[] getBytes() {
        return ByteCodec.decode("");
    }
}
