/*
 * Same shape: the constructor array goes to ByteArrayHolder; getBytes decodes separately.
 */
package com.google.android.gms.common;

final class bg$2 extends ByteArrayHolder {
    bg$2(final byte[] array) {
        super(array);
    }
    
    @Override
    protected byte[] getBytes() {
        return ByteCodec.decode("");
    }
}
