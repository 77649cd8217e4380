package com.google.android.gms.common;

final class bk$1 extends bj {
    bk$1(final byte[] array) {
        super(array);
    }
    
    @Override
    protected byte[] b() {
        return h.a("");
    }
}
