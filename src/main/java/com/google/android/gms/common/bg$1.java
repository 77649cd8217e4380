package com.google.android.gms.common;

final class bg$1 extends bj {
    bg$1(final byte[] array) {
        super(array);
    }
    
    @Override
    protected byte[] b() {
        return h.a("");
    }
}
