package com.google.android.gms.common;

final class bw$1
  extends bj
{
  bw$1(byte[] bytes)
  {
    super(bytes);
  }
  
  @Override
  protected byte[] b()
  {
    return h.a("");
  }
}
