package com.google.android.gms.common;

final class cs$1 extends bj {
    cs$1(byte[] bArr) {
        super(bArr);
    }

    @Override
    protected final byte[] b() {
        return h.a("");
    }
}
