package com.google.android.gms.common;

final class au$1 extends bj {
    au$1(final byte[] bArray) {
        super(bArray);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
