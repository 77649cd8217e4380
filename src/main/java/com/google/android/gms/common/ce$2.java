package com.google.android.gms.common;

final class ce$2 extends bj {

    ce$2(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
