/*
 * Stand-in for com.zhihu.matisse.filter.Filter of an outside media picker library that no registry
 * serves: a rule that a picked item must pass. Matisse drops the items that a filter of the
 * selection rejects when the result is read, and shows the filter's reason.
 */
package com.zhihu.matisse.filter;

import android.content.Context;
import android.net.Uri;

public abstract class Filter {

    /** One kilo: sizes are given as n * K * K bytes. */
    public static final int K = 1024;

    /**
     * @return null when the item at uri may be chosen, else the reason shown to the user
     */
    public abstract String filter(Context context, Uri uri);
}
