package com.google.android.gms.common;

final class cc$1 extends bj {

    cc$1(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
