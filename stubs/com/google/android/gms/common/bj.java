// Stand-in for a Google Play services certificate holder, in the shrunken form the app's classes
// extend: b() gives the certificate's bytes. It decodes nothing.
package com.google.android.gms.common;

abstract class bj {
    bj(byte[] bytes) {
    }

    protected abstract byte[] b();
}
