/*
 * Binds the views of the car form inside CarActivity to the activity's fields and routes fifteen
 * of them to a single click handler, using ButterKnife's runtime helpers. The constructor looks up
 * each view by id under a root view, casts it to the field's type and stores it on the activity.
 * For clickable views it also keeps its own reference and attaches a debouncing listener that
 * forwards to target.onViewClicked. unbind reverses this: it nulls every activity field, then
 * detaches every listener. It can run only once per instance, and nothing here should be touched
 * after it.
 */
package com.obveria.cityonhand.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.widget.GMSpnner;
import com.obveria.cityonhand.widget.GMTitleBar;

/**
 * Holds the activity and the clickable views between binding and unbinding, so that unbind can
 * undo exactly what the constructor set up.
 */
public class CarActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared as the first step of unbind. A null value means the
   * bindings are gone, and a second unbind call checks for that.
   */
  private CarActivity target;

  /**
   * Each ClickView field is the same object as the matching activity field, kept separately so
   * listeners can still be detached after the activity's fields are nulled. There are fifteen, one
   * for each view bound with a listener below.
   */
  private View gmsSourceTypeClickView;
  private View gmsSourceClassifyClickView;
  private View ivAddPhotoClickView;
  private View ivAddVideoClickView;
  private View delImgClickView;
  private View gmsPayTypeClickView;
  private View gmsBuyTimeClickView;
  private View gmsNianjianClickView;
  private View gmsBaoxianClickView;
  private View gmsDiyaClickView;
  private View gmsPaifangClickView;
  private View gmsPailiangClickView;
  private View gmsBiansuClickView;
  private View gmsColorClickView;
  private View rbOkClickView;

  /**
   * Uses the window's decor view as the lookup root, so any id in the activity's whole view tree
   * can be found. Call it after the content view is set; before that, the required lookups find
   * nothing and throw.
   */
  public CarActivity_ViewBinding(CarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs top to bottom, and the first missing or wrongly typed view stops it with an exception
   * naming the field. Fields bound before that point stay assigned and no Unbinder is returned.
   */
  public CarActivity_ViewBinding(final CarActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found untyped first, then cast for the field, then kept for
    // its listener.
    View view;
    // findRequiredViewAsType throws instead of returning null when the id is absent or the view is
    // not a GMTitleBar. The quoted text only labels that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", GMTitleBar.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.tvSourceType = Utils.findRequiredViewAsType(source, R.id.tv_source_type, "field 'tvSourceType'", TextView.class);
    // The description names both the field and the handler method, so a failed lookup says which
    // binding broke.
    view = Utils.findRequiredView(source, R.id.gms_source_type, "field 'gmsSourceType' and method 'onViewClicked'");
    // castView checks the already-found view against GMSpnner. Finding and casting are split so
    // the untyped view can also take the listener.
    target.gmsSourceType = Utils.castView(view, R.id.gms_source_type, "field 'gmsSourceType'", GMSpnner.class);
    // Stored before the listener is attached, so each view that gets a listener here also has a
    // reference for unbind to clear.
    gmsSourceTypeClickView = view;
    // DebouncingOnClickListener comes from ButterKnife and suppresses rapid repeat clicks, and
    // doClick runs only for clicks it lets through. The anonymous listener captures target, so the
    // view keeps the activity reachable until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view in this class calls the same method with the clicked view.
        // onViewClicked must tell the sources apart by the view it receives, and a new clickable
        // id needs a branch there too.
        target.onViewClicked(clicked);
      }
    });
    target.tvSourceClassify = Utils.findRequiredViewAsType(source, R.id.tv_source_classify, "field 'tvSourceClassify'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gms_source_classify, "field 'gmsSourceClassify' and method 'onViewClicked'");
    target.gmsSourceClassify = Utils.castView(view, R.id.gms_source_classify, "field 'gmsSourceClassify'", GMSpnner.class);
    gmsSourceClassifyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvHomePhotoDetail = Utils.findRequiredViewAsType(source, R.id.tv_home_photo_detail, "field 'tvHomePhotoDetail'", TextView.class);
    // Only the RecyclerView itself is bound here; its adapter and layout manager must be set by
    // the activity.
    target.recyclerPhoto = Utils.findRequiredViewAsType(source, R.id.recycler_photo, "field 'recyclerPhoto'", RecyclerView.class);
    // Bound without a listener. Only the image views next to it forward clicks, so taps on this
    // button reach onViewClicked only if the activity handles them elsewhere.
    target.rbAddPhoto = Utils.findRequiredViewAsType(source, R.id.rb_add_photo, "field 'rbAddPhoto'", QMUIRoundButton.class);
    view = Utils.findRequiredView(source, R.id.iv_add_photo, "field 'ivAddPhoto' and method 'onViewClicked'");
    target.ivAddPhoto = Utils.castView(view, R.id.iv_add_photo, "field 'ivAddPhoto'", ImageView.class);
    ivAddPhotoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvHomeVideoDetail = Utils.findRequiredViewAsType(source, R.id.tv_home_video_detail, "field 'tvHomeVideoDetail'", TextView.class);
    target.rbAddVideo = Utils.findRequiredViewAsType(source, R.id.rb_add_video, "field 'rbAddVideo'", QMUIRoundButton.class);
    view = Utils.findRequiredView(source, R.id.iv_add_video, "field 'ivAddVideo' and method 'onViewClicked'");
    target.ivAddVideo = Utils.castView(view, R.id.iv_add_video, "field 'ivAddVideo'", ImageView.class);
    ivAddVideoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Like the photo and video image views, delImg takes a listener, so onViewClicked also handles
    // its removal action.
    view = Utils.findRequiredView(source, R.id.del_img, "field 'delImg' and method 'onViewClicked'");
    target.delImg = Utils.castView(view, R.id.del_img, "field 'delImg'", ImageView.class);
    delImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The fields from here to the next clickable view are bound without listeners and are only
    // read or written by the activity.
    target.ranthomeAddress = Utils.findRequiredViewAsType(source, R.id.ranthome_address, "field 'ranthomeAddress'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etRmb = Utils.findRequiredViewAsType(source, R.id.et_rmb, "field 'etRmb'", EditText.class);
    target.tvEmbDanwei = Utils.findRequiredViewAsType(source, R.id.tv_emb_danwei, "field 'tvEmbDanwei'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gms_pay_type, "field 'gmsPayType' and method 'onViewClicked'");
    target.gmsPayType = Utils.castView(view, R.id.gms_pay_type, "field 'gmsPayType'", GMSpnner.class);
    gmsPayTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etPai = Utils.findRequiredViewAsType(source, R.id.et_pai, "field 'etPai'", EditText.class);
    target.tvBuyTime = Utils.findRequiredViewAsType(source, R.id.tv_buy_time, "field 'tvBuyTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gms_buy_time, "field 'gmsBuyTime' and method 'onViewClicked'");
    target.gmsBuyTime = Utils.castView(view, R.id.gms_buy_time, "field 'gmsBuyTime'", GMSpnner.class);
    gmsBuyTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etKm = Utils.findRequiredViewAsType(source, R.id.et_km, "field 'etKm'", EditText.class);
    target.etGuishu = Utils.findRequiredViewAsType(source, R.id.et_guishu, "field 'etGuishu'", EditText.class);
    target.tvNianjian = Utils.findRequiredViewAsType(source, R.id.tv_nianjian, "field 'tvNianjian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gms_nianjian, "field 'gmsNianjian' and method 'onViewClicked'");
    target.gmsNianjian = Utils.castView(view, R.id.gms_nianjian, "field 'gmsNianjian'", GMSpnner.class);
    gmsNianjianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvBaoxian = Utils.findRequiredViewAsType(source, R.id.tv_baoxian, "field 'tvBaoxian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gms_baoxian, "field 'gmsBaoxian' and method 'onViewClicked'");
    target.gmsBaoxian = Utils.castView(view, R.id.gms_baoxian, "field 'gmsBaoxian'", GMSpnner.class);
    gmsBaoxianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etGuohu = Utils.findRequiredViewAsType(source, R.id.et_guohu, "field 'etGuohu'", EditText.class);
    view = Utils.findRequiredView(source, R.id.gms_diya, "field 'gmsDiya' and method 'onViewClicked'");
    target.gmsDiya = Utils.castView(view, R.id.gms_diya, "field 'gmsDiya'", GMSpnner.class);
    gmsDiyaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.gms_paifang, "field 'gmsPaifang' and method 'onViewClicked'");
    target.gmsPaifang = Utils.castView(view, R.id.gms_paifang, "field 'gmsPaifang'", GMSpnner.class);
    gmsPaifangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.gms_pailiang, "field 'gmsPailiang' and method 'onViewClicked'");
    target.gmsPailiang = Utils.castView(view, R.id.gms_pailiang, "field 'gmsPailiang'", GMSpnner.class);
    gmsPailiangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.gms_biansu, "field 'gmsBiansu' and method 'onViewClicked'");
    target.gmsBiansu = Utils.castView(view, R.id.gms_biansu, "field 'gmsBiansu'", GMSpnner.class);
    gmsBiansuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.gms_color, "field 'gmsColor' and method 'onViewClicked'");
    target.gmsColor = Utils.castView(view, R.id.gms_color, "field 'gmsColor'", GMSpnner.class);
    gmsColorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
    // The last of the fifteen clickable views, and the final one unbind detaches.
    view = Utils.findRequiredView(source, R.id.rb_ok, "field 'rbOk' and method 'onViewClicked'");
    target.rbOk = Utils.castView(view, R.id.rb_ok, "field 'rbOk'", QMUIRoundButton.class);
    rbOkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound last. If any earlier lookup throws, this field is never set.
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ConstraintLayout.class);
  }

  /**
   * Must be called at most once. Callers such as the activity's teardown should keep the returned
   * Unbinder and call it there.
   */
  @Override
  public void unbind() {
    // Copied to a local because the field is cleared immediately after, and the local is still
    // needed for nulling the activity's fields.
    CarActivity target = this.target;
    // A second unbind finds the field already null and fails here, before any listener is touched
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first means a second call always fails fast at the check above.
    this.target = null;

    // Nulling each field drops the activity's references to the views. Later code in the activity
    // that reads these fields gets null, not a stale view.
    target.title = null;
    target.etTitle = null;
    target.tvSourceType = null;
    target.gmsSourceType = null;
    target.tvSourceClassify = null;
    target.gmsSourceClassify = null;
    target.tvPhone = null;
    target.etPhone = null;
    target.tvHomePhotoDetail = null;
    target.recyclerPhoto = null;
    target.rbAddPhoto = null;
    target.ivAddPhoto = null;
    target.tvHomeVideoDetail = null;
    target.rbAddVideo = null;
    target.ivAddVideo = null;
    target.delImg = null;
    target.ranthomeAddress = null;
    target.etAddress = null;
    target.etRmb = null;
    target.tvEmbDanwei = null;
    target.tvPayType = null;
    target.gmsPayType = null;
    target.etPai = null;
    target.tvBuyTime = null;
    target.gmsBuyTime = null;
    target.etKm = null;
    target.etGuishu = null;
    target.tvNianjian = null;
    target.gmsNianjian = null;
    target.tvBaoxian = null;
    target.gmsBaoxian = null;
    target.etGuohu = null;
    target.gmsDiya = null;
    target.gmsPaifang = null;
    target.gmsPailiang = null;
    target.gmsBiansu = null;
    target.gmsColor = null;
    target.etRemarks = null;
    target.rbOk = null;
    target.bg = null;

    // Removing the listener breaks the link from the view back to the activity that the anonymous
    // listener holds, and nulling the field drops this binder's own reference.
    gmsSourceTypeClickView.setOnClickListener(null);
    gmsSourceTypeClickView = null;
    gmsSourceClassifyClickView.setOnClickListener(null);
    gmsSourceClassifyClickView = null;
    ivAddPhotoClickView.setOnClickListener(null);
    ivAddPhotoClickView = null;
    ivAddVideoClickView.setOnClickListener(null);
    ivAddVideoClickView = null;
    delImgClickView.setOnClickListener(null);
    delImgClickView = null;
    gmsPayTypeClickView.setOnClickListener(null);
    gmsPayTypeClickView = null;
    gmsBuyTimeClickView.setOnClickListener(null);
    gmsBuyTimeClickView = null;
    gmsNianjianClickView.setOnClickListener(null);
    gmsNianjianClickView = null;
    gmsBaoxianClickView.setOnClickListener(null);
    gmsBaoxianClickView = null;
    gmsDiyaClickView.setOnClickListener(null);
    gmsDiyaClickView = null;
    gmsPaifangClickView.setOnClickListener(null);
    gmsPaifangClickView = null;
    gmsPailiangClickView.setOnClickListener(null);
    gmsPailiangClickView = null;
    gmsBiansuClickView.setOnClickListener(null);
    gmsBiansuClickView = null;
    gmsColorClickView.setOnClickListener(null);
    gmsColorClickView = null;
    // Every ClickView field is used without a null check. This holds only because the constructor
    // either set all fifteen or threw, in which case no Unbinder existed to call.
    rbOkClickView.setOnClickListener(null);
    rbOkClickView = null;
  }
}
