package com.google.android.gms.common;

final class ay$1 extends bj {
    ay$1(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
