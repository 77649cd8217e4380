/*
 * Passes the given certificate bytes to the superclass and overrides getBytes to return bytes
 * decoded by ByteCodec.
 */
package com.google.android.gms.common;

final class k$1 extends ByteArrayHolder {
   k$1(byte[] cert) {
      super(cert);
   }

   @Override
   protected byte[] getBytes() {
      return ByteCodec.decode("");
   }
}
