/*
 * ByteArrayHolder subclass whose getBytes supplies a constant decoded by ByteCodec.
 */
package com.google.android.gms.common;

final class an$1 extends ByteArrayHolder {

    an$1(final byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] getBytes() {
        // Decoded on each call; ignores the constructor's bytes.
        return ByteCodec.decode("");
    }
}
