/*
 * Passes constructor bytes to ByteArrayHolder, while getBytes decodes a fixed string through
 * ByteCodec.
 */
package com.google.android.gms.common;

final class bp$2 extends ByteArrayHolder {

    bp$2(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] getBytes() {
        return ByteCodec.decode("");
    }
}
