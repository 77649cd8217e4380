/*
 * Passes its array to ByteArrayHolder; getBytes returns the ByteCodec.decode result.
 */
package com.google.android.gms.common;

final class bz$2 extends ByteArrayHolder {
    bz$2(final byte[] array) {
        super(array);
    }
    
    @Override
    protected final byte[] getBytes() {
        return ByteCodec.decode("");
    }
}
