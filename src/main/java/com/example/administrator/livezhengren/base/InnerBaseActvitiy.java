package com.example.administrator.livezhengren.base;

import android.support.v7.app.AppCompatActivity;

/**
 * The AppCompat activity under BaseActivity; it adds nothing of its own.
 */
public abstract class InnerBaseActvitiy extends AppCompatActivity {
}
