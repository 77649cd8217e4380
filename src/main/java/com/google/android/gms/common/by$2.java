package com.google.android.gms.common;

final class by$2 extends bj {
  by$2(byte[] bytes) {
    super(bytes);
  }
  
  @Override
  protected final byte[] b() {
    return h.a("");
  }
}
