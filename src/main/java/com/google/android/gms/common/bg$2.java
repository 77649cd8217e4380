package com.google.android.gms.common;

final class bg$2 extends bj {
    bg$2(final byte[] array) {
        super(array);
    }
    
    @Override
    protected byte[] b() {
        return h.a("");
    }
}
