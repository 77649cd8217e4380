package com.google.android.gms.common;

final class k$1 extends bj {
   k$1(byte[] cert) {
      super(cert);
   }

   @Override
   protected byte[] b() {
      return h.a("");
   }
}
