/*
 * Pairs a drawable with a title for one action entry, built from objects or from resource ids.
 */
package com.obveria.cityonhand.entity;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ActionItem {
    public Drawable mDrawable;
    public CharSequence mTitle;

    public ActionItem(Drawable drawable, CharSequence title){
        mDrawable = drawable;
        mTitle = title;
    }

    /**
     * Both lookups go through the context's Resources, and an id that is not found throws
     * Resources.NotFoundException.
     */
    public ActionItem(Context context, int tittleId, int drawableID) {
        mTitle = context.getResources().getText(tittleId);
        mDrawable = context.getResources().getDrawable(drawableID);
    }

    /**
     * Uses the given title text as it is, and loads only the icon from resources.
     */
    public ActionItem(Context context, CharSequence tittle, int drawableID) {
        mTitle = tittle;
        mDrawable = context.getResources().getDrawable(drawableID);
    }

}
