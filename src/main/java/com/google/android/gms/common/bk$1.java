/*
 * Wraps an array via ByteArrayHolder; getBytes ignores it and decodes through ByteCodec.
 */
package com.google.android.gms.common;

final class bk$1 extends ByteArrayHolder {
    bk$1(final byte[] array) {
        super(array);
    }
    
    @Override
    protected byte[] getBytes() {
        return ByteCodec.decode("");
    }
}
