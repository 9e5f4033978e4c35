/*
 * Field-less event signalling a home refresh after a successful sign-in.
 */
package com.example.administrator.livezhengren.model.eventbus;

public class EventBusSignInSucHomeRefreshEntity {
    public EventBusSignInSucHomeRefreshEntity() {
    }
}
