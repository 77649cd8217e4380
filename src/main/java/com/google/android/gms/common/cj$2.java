package com.google.android.gms.common;

final class cj$2 extends bj {

    cj$2(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
