package com.google.android.gms.common;

final class ce$1 extends bj {

    ce$1(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
