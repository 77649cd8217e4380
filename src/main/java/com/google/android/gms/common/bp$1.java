package com.google.android.gms.common;

final class bp$1 extends bj {

    bp$1(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
