// Stand-in for 7moor's com.moor.imkf.model.entity.CardInfo (vendor AAR, not served): the product card shown
// in a customer-service chat.
package com.moor.imkf.model.entity;

public class CardInfo {
    public String icon;
    public String title;
    public String name;
    public String concent;
    public String url;
}
