/*
 * Subclasses ByteArrayHolder; its getBytes override returns what ByteCodec.decode gives, while the
 * constructor bytes pass to the superclass.
 */
package com.google.android.gms.common;

final class ay$2 extends ByteArrayHolder {
    ay$2(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] getBytes() {
        return ByteCodec.decode("");
    }
}
