/*
 * Supplies a ByteArrayHolder whose getBytes override returns bytes decoded by ByteCodec from a
 * constant string.
 */
package com.google.android.gms.common;

final class as$2 extends ByteArrayHolder {
    @Override // com.google.android.gms.common.ByteArrayHolder
    protected final byte[] getBytes() {
        return ByteCodec.decode("");
    }

    as$2(byte[] bArr) {
        // The given array goes unchanged to the ByteArrayHolder constructor.
        super(bArr);
    }
}
