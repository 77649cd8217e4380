package com.google.android.gms.common;

final class cv$2 extends bj {

    cv$2(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
