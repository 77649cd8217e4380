// Stand-in for a Google Play services certificate holder: getBytes() gives the certificate's
// bytes. It decodes nothing.
package com.google.android.gms.common;

abstract class ByteArrayHolder {
    ByteArrayHolder(byte[] bytes) {
    }

    protected abstract byte[] getBytes();
}
