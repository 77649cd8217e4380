package com.google.android.gms.common;

final class cv$1 extends bj {

    cv$1(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
