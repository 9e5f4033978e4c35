// Stand-in for Matisse (com.zhihu.matisse.filter.Filter): a rule that can refuse a picked item.
package com.zhihu.matisse.filter;

import android.content.Context;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.Set;

public abstract class Filter {
    public static final int MIN = 0;
    public static final int MAX = Integer.MAX_VALUE;
    public static final int K = 1024;

    /** The types this filter looks at; null means every type. */
    protected abstract Set<MimeType> constraintTypes();

    /** Null when the item passes, else the cause told to the user. */
    public abstract IncapableCause filter(Context context, Item item);

    protected boolean needFiltering(Context context, Item item) {
        Set<MimeType> types = constraintTypes();
        return types == null || types.contains(MimeType.of(item.mimeType));
    }
}
