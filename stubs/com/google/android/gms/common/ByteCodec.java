// Stand-in for Google Play services' string decoder. It decodes nothing.
package com.google.android.gms.common;

final class ByteCodec {
    static byte[] decode(String encoded) {
        throw new UnsupportedOperationException("stand-in: decodes nothing");
    }
}
