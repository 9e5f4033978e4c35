package com.report;

import android.content.Context;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

/**
 * The JSON body of a config-kind request: the caller's template (passed on as it is), the app's
 * package, the device's brand, model and id, the key, the encrypted data and its signature.
 */
class RequestBuilder {

    private final Context context;
    private final Signer signer;
    private final Encryptor encryptor;
    private final String template;
    private final String brand;
    private final String model;
    private final String id;

    RequestBuilder(Context context, Signer signer, Encryptor encryptor, String template,
                   String brand, String model, String id) {
        this.context = context;
        this.signer = signer;
        this.encryptor = encryptor;
        this.template = template;
        this.brand = brand;
        this.model = model;
        this.id = id;
    }

    byte[] build(String key, byte[] data) throws GeneralSecurityException {
        JsonObject body = new JsonObject();
        body.addProperty("template", template);
        body.addProperty("pkg", context.getPackageName());
        body.addProperty("brand", brand);
        body.addProperty("model", model);
        body.addProperty("id", id);
        body.addProperty("key", key);
        body.addProperty("data", encryptor.encrypt(signer, key, data));
        body.addProperty("sign", signer.sign(key, data));
        return body.toString().getBytes(StandardCharsets.UTF_8);
    }
}
