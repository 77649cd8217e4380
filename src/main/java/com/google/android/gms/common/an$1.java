package com.google.android.gms.common;

final class an$1 extends bj {

    an$1(final byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
