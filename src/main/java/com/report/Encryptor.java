package com.report;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

/** AES (ECB, PKCS5 padding) under the report key's cipher key, then encoded as text. */
class Encryptor {

    private final Encoder encoder;

    Encryptor(Encoder encoder) {
        this.encoder = encoder;
    }

    String encrypt(Signer signer, String key, byte[] data) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, signer.cipherKey(key));
        return encoder.encode(cipher.doFinal(data));
    }
}
