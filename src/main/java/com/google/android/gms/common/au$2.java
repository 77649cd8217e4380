package com.google.android.gms.common;

final class au$2 extends bj {
    au$2(final byte[] bArray) {
        super(bArray);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
