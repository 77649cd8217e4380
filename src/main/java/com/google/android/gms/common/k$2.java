/*
 * Same shape as k$1: the superclass receives the certificate, and getBytes returns the result of
 * ByteCodec decoding.
 */
package com.google.android.gms.common;

final class k$2 extends ByteArrayHolder {
   k$2(byte[] cert) {
      super(cert);
   }

   @Override
   protected byte[] getBytes() {
      return ByteCodec.decode("");
   }
}
