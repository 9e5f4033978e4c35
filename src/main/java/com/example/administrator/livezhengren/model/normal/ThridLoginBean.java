/*
 * Serializable holder for a name, a head image, an openid and an int type. All four are public
 * mutable fields, and the single constructor fills them.
 */
package com.example.administrator.livezhengren.model.normal;

import java.io.Serializable;

public class ThridLoginBean implements Serializable {
    public String name, headImg, openid;

    public int type;

    public ThridLoginBean(String name, String headImg, String openid, int type) {
        this.name = name;
        this.headImg = headImg;
        this.openid = openid;
        this.type = type;
    }
}
