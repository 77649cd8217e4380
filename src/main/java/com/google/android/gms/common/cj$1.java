package com.google.android.gms.common;

final class cj$1 extends bj {

    cj$1(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
