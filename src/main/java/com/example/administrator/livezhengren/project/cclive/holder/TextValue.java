/*
 * Wraps one public, mutable String that the constructor sets.
 */
package com.example.administrator.livezhengren.project.cclive.holder;

public class TextValue {
    public String value;

    public TextValue(String value) {
        this.value = value;
    }
}
