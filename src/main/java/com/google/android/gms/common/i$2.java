package com.google.android.gms.common;

final class i$2 extends bj {
    i$2(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
