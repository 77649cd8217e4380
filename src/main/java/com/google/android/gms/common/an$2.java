/*
 * Second ByteArrayHolder subclass that also overrides getBytes with a ByteCodec-decoded constant.
 */
package com.google.android.gms.common;

final class an$2 extends ByteArrayHolder {

    an$2(final byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] getBytes() {
        // Decodes again on every call rather than returning stored bytes.
        return ByteCodec.decode("");
    }
}
