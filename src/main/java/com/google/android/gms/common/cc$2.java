package com.google.android.gms.common;

final class cc$2 extends bj {

    cc$2(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
