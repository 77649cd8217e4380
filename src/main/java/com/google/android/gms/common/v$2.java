package com.google.android.gms.common;

final class v$2
  extends bj
{
  v$2(byte[] bytes)
  {
    super(bytes);
  }
  
  @Override
  protected byte[] b()
  {
    return h.a("");
  }
}
