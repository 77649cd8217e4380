package com.google.android.gms.common;

final class cd$1 extends bj {
    cd$1(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
