/*
 * ByteArrayHolder subclass whose getBytes returns a decoded fixed literal rather than its
 * constructor bytes.
 */
package com.google.android.gms.common;

final class bw$2
  extends ByteArrayHolder
{
  bw$2(byte[] bytes)
  {
    super(bytes);
  }
  
  @Override
  protected byte[] getBytes()
  {
    return ByteCodec.decode("");
  }
}
