package com.google.android.gms.common;

final class cd$2 extends bj {
    cd$2(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
