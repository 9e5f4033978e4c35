/*
 * Request that carries only a method name, given either in the constructor or later through
 * setMethod.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestOnlyMethodEntity extends BaseRequestEntity {

    public RequestOnlyMethodEntity(String method) {
        this.method = method;
    }

    /**
     * Leaves method at whatever BaseRequestEntity gives it until setMethod is called.
     */
    public RequestOnlyMethodEntity() {
    }

    public void setMethod(String method) {
        this.method = method;
    }
}
