/*
 * Holds a byte array via ByteArrayHolder, while getBytes supplies bytes decoded by ByteCodec.
 */
package com.google.android.gms.common;

final class bz$1 extends ByteArrayHolder {
    bz$1(final byte[] array) {
        super(array);
    }
    
    @Override
    protected final byte[] getBytes() {
        return ByteCodec.decode("");
    }
}
