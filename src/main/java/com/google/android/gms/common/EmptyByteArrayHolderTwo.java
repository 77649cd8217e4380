/*
 * Same shape as the first holder, with getBytes decoding a constant literal rather than reading
 * the constructor's array.
 */
package com.google.android.gms.common;

final class EmptyByteArrayHolderTwo extends ByteArrayHolder {

    EmptyByteArrayHolderTwo(byte[] byteArray) {
        super(byteArray);
    }

    @Override
    protected byte[] getBytes() {
        return ByteCodec.decode("");
    }

}
