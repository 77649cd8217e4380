package com.google.android.gms.common;

final class ay$2 extends bj {
    ay$2(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
