/*
 * Subclasses ByteArrayHolder, handing the constructor's array to the superclass and overriding
 * getBytes to return ByteCodec-decoded bytes.
 */
package com.google.android.gms.common;

final class cs$2 extends ByteArrayHolder {
    cs$2(byte[] bArr) {
        super(bArr);
    }

    @Override
    protected final byte[] getBytes() {
        return ByteCodec.decode("");
    }
}
