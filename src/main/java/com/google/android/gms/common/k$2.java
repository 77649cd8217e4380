package com.google.android.gms.common;

final class k$2 extends bj {
   k$2(byte[] cert) {
      super(cert);
   }

   @Override
   protected byte[] b() {
      return h.a("");
   }
}
