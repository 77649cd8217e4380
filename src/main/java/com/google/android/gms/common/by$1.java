package com.google.android.gms.common;

final class by$1 extends bj {
  by$1(byte[] bytes) {
    super(bytes);
  }
  
  @Override
  protected final byte[] b() {
    return h.a("");
  }
}
