/*
 * Checks whether a value is null or an empty String, array, Collection, Map or Android sparse
 * container. Any other type counts as empty only when it is null.
 */
package com.ralvalor.mingui.util.code;

import android.os.Build;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.util.SparseLongArray;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public class MingToolEmptyHelper {

    /**
     * 判断对象是否为空（null、空字符串、空数组、空集合、空Map或空Sparse数组）
     * @param o 字段
     * @return 是否为空
     */
    public static boolean isEmpty(Object o) {
        // The null test comes first so getClass never runs on null; a String of spaces has nonzero
        // length and is not empty, and Array.getLength also covers primitive arrays.
        // SparseLongArray is checked only on API 18 and above, where the class exists.
        return o == null || (o instanceof String && o.toString().length() == 0) ||
                (o.getClass().isArray() && Array.getLength(o) == 0) ||
                (o instanceof Collection && ((Collection) o).isEmpty()) ||
                (o instanceof Map && ((Map) o).isEmpty()) ||
                (o instanceof SparseArray && ((SparseArray) o).size() == 0) ||
                (o instanceof SparseBooleanArray && ((SparseBooleanArray) o).size() == 0) ||
                (o instanceof SparseIntArray && ((SparseIntArray) o).size() == 0) ||
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && (o instanceof SparseLongArray) && ((SparseLongArray) o).size() == 0);
    }

    /**
     * 判断对象是否不为空
     * @param o 字段
     * @return 是否不为空boolean
     */
    public static boolean isNotEmpty(Object o) {
        // Plain negation, so null counts as empty and returns false here.
        return !isEmpty(o);
    }
}
