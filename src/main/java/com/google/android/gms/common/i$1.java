package com.google.android.gms.common;

final class i$1 extends bj {
    i$1(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
