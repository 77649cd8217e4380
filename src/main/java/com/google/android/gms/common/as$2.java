package com.google.android.gms.common;

final class as$2 extends bj {
    @Override // com.google.android.gms.common.bj
    protected final byte[] b() {
        return h.a("");
    }

    as$2(byte[] bArr) {
        super(bArr);
    }
}
