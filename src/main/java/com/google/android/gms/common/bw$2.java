package com.google.android.gms.common;

final class bw$2
  extends bj
{
  bw$2(byte[] bytes)
  {
    super(bytes);
  }
  
  @Override
  protected byte[] b()
  {
    return h.a("");
  }
}
