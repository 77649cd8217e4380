package com.google.android.gms.common;

final class bp$2 extends bj {

    bp$2(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
