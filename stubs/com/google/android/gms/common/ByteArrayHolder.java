// Stand-in for a Google Play services certificate holder: getBytes() gives the certificate's
// bytes. It decodes nothing.
package com.google.android.gms.common;

abstract class ByteArrayHolder {
    private final byte[] mBytes;

    ByteArrayHolder(byte[] bytes) {
        mBytes = bytes;
    }

    protected abstract byte[] getBytes();
}
