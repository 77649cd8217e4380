package com.google.android.gms.common;

final class cs$2 extends bj {
    cs$2(byte[] bArr) {
        super(bArr);
    }

    @Override
    protected final byte[] b() {
        return h.a("");
    }
}
