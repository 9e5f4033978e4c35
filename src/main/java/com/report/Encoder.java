package com.report;

/** Turns encrypted bytes into the text that a JSON request carries. */
class Encoder {

    private final DataCodec codec;

    Encoder(DataCodec codec) {
        this.codec = codec;
    }

    String encode(byte[] data) {
        return codec.encode(data);
    }
}
