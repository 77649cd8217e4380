/*
 * ByteArrayHolder subclass that passes its array to the parent and has getBytes decode a fixed
 * literal through ByteCodec.
 */
package com.google.android.gms.common;

final class EmptyByteArrayHolderOne extends ByteArrayHolder {

    EmptyByteArrayHolderOne(byte[] byteArray) {
        super(byteArray);
    }

    @Override
    protected byte[] getBytes() {
        return ByteCodec.decode("");
    }

}
