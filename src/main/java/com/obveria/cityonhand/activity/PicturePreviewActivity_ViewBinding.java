/*
 * Fills PicturePreviewActivity's PhotoView field from the layout, checking its type, and clears it
 * on unbind. A second unbind throws IllegalStateException, and the one-argument constructor
 * searches the window's decor view.
 */
package com.obveria.cityonhand.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveria.cityonhand.R;

import uk.co.senab.photoview.PhotoView;

public class PicturePreviewActivity_ViewBinding implements Unbinder {
  private PicturePreviewActivity target;

  public PicturePreviewActivity_ViewBinding(PicturePreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PicturePreviewActivity_ViewBinding(PicturePreviewActivity target, View source) {
    this.target = target;

    // Fails with the quoted description if pv_picture is missing or is not a PhotoView.
    target.pvPicture = Utils.findRequiredViewAsType(source, R.id.pv_picture, "field 'pvPicture'", PhotoView.class);
  }

  @Override
  public void unbind() {
    PicturePreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pvPicture = null;
  }
}
