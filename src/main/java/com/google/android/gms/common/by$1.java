/*
 * Wraps the given bytes through ByteArrayHolder, while getBytes returns a fixed string decoded by
 * ByteCodec.
 */
package com.google.android.gms.common;

final class by$1 extends ByteArrayHolder {
  by$1(byte[] bytes) {
    super(bytes);
  }
  
  @Override
  protected final byte[] getBytes() {
    return ByteCodec.decode("");
  }
}
