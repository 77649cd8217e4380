package com.google.android.gms.common;

final class bz$1 extends bj {
    bz$1(final byte[] array) {
        super(array);
    }
    
    @Override
    protected final byte[] b() {
        return h.a("");
    }
}
