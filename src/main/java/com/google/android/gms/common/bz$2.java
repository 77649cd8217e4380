package com.google.android.gms.common;

final class bz$2 extends bj {
    bz$2(final byte[] array) {
        super(array);
    }
    
    @Override
    protected final byte[] b() {
        return h.a("");
    }
}
