/*
 * Enumerates the four corner positions: left or right, top or bottom.
 */
package com.bellanix.zr.view.function;

/**
 * 四个角的位置
 */
public enum Corner {
    LEFT_TOP,LEFT_BOTTOM,RIGHT_TOP,RIGHT_BOTTOM;
}
