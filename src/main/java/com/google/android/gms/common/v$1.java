package com.google.android.gms.common;

final class v$1
  extends bj
{
  v$1(byte[] bytes)
  {
    super(bytes);
  }
  
  @Override
  protected byte[] b()
  {
    return h.a("");
  }
}
