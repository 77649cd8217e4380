package com.google.android.gms.common;

final class bo$2 extends bj {
    bo$2(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
