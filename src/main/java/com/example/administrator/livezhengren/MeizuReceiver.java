/*
 * Subclasses the Meizu push receiver without adding code, so its behaviour is the library's.
 */
package com.example.administrator.livezhengren;

import org.android.agoo.mezu.MeizuPushReceiver;

public class MeizuReceiver extends MeizuPushReceiver {
}
