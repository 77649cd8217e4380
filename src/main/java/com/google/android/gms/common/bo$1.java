package com.google.android.gms.common;

final class bo$1 extends bj {
    bo$1(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
