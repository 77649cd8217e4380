/*
 * Subclass of ByteArrayHolder whose getBytes returns ByteCodec-decoded data instead of its
 * constructor argument.
 */
package com.google.android.gms.common;

final class v$1
  extends ByteArrayHolder
{
  v$1(byte[] bytes)
  {
    super(bytes);
  }
  
  @Override
  protected byte[] getBytes()
  {
    return ByteCodec.decode("");
  }
}
