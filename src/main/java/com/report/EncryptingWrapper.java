package com.report;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

/**
 * An upload's frame: the key and the hex signature of the data, one line each, then the data
 * AES-encrypted (ECB, PKCS5 padding) under the key's cipher key.
 */
class EncryptingWrapper {

    private final Signer signer;

    EncryptingWrapper(Signer signer) {
        this.signer = signer;
    }

    byte[] wrap(String key, byte[] data) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, signer.cipherKey(key));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] head = (key + "\n" + signer.sign(key, data) + "\n").getBytes(StandardCharsets.UTF_8);
        out.write(head, 0, head.length);
        byte[] sealed = cipher.doFinal(data);
        out.write(sealed, 0, sealed.length);
        return out.toByteArray();
    }
}
