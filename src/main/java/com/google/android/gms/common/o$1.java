package com.google.android.gms.common;

final class o$1 extends bj {
    o$1(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
