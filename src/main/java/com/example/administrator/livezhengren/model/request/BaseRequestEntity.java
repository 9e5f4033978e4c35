/*
 * Base for the request entities: every request carries appType fixed at "android", and each
 * subclass sets its own method name.
 */
package com.example.administrator.livezhengren.model.request;

public class BaseRequestEntity {
    public BaseRequestEntity() {
    }

    String appType = "android";

    protected String method;
}
