// Stand-in for Lighter (me.samlss.lighter.interfaces.OnLighterListener).
package me.samlss.lighter.interfaces;

public interface OnLighterListener {
    /** index: the highlight now shown, from 0. */
    void onShow(int index);

    void onDismiss();
}
