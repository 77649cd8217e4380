// Stand-in for Google Play services' string decoder, in the shrunken form the app calls. It
// decodes nothing.
package com.google.android.gms.common;

final class h {
    static byte[] a(String encoded) {
        throw new UnsupportedOperationException("stand-in: decodes nothing");
    }
}
