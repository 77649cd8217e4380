package com.google.android.gms.common;

final class an$2 extends bj {

    an$2(final byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
