/*
 * Collects the details of a car listing on a form screen. Fixed option lists feed one shared
 * drop-down popup, one shared year-month picker fills three date spinners, and a grid gathers
 * photos picked with Matisse. onCreate binds the views, then builds the option lists, the picker
 * and the grid, then builds the popup. Clicks route through onViewClicked to either the popup or
 * the picker. Each popup choice shows the option's name in the tapped spinner and stores its
 * numeric type, as text, in a matching field, while picked photos come back through
 * onActivityResult into the grid.
 */
package com.obveria.cityonhand.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.adapter.GMSpnnerAdapter;
import com.obveria.cityonhand.adapter.RantPhotoAdapter;
import com.obveria.cityonhand.base.BaseActivity;
import com.obveria.cityonhand.entity.PopupSpnnerBean;
import com.obveria.cityonhand.widget.GMSpnner;
import com.obveria.cityonhand.widget.GMTitleBar;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CarActivity extends BaseActivity {

    /**
     * Set to this in onCreate before any helper runs, because the grid's layout manager, the popup
     * inflater and the toasts all read it.
     */
    Context context;
    @BindView(R.id.bg)
    ConstraintLayout bg;
    @BindView(R.id.title)
    GMTitleBar title;
    @BindView(R.id.tv_source_classify)
    TextView tvSourceClassify;
    @BindView(R.id.gms_source_classify)
    GMSpnner gmsSourceClassify;
    @BindView(R.id.tv_source_type)
    TextView tvSourceType;
    @BindView(R.id.gms_source_type)
    GMSpnner gmsSourceType;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_emb_danwei)
    TextView tvEmbDanwei;
    @BindView(R.id.et_rmb)
    EditText etRmb;
    @BindView(R.id.gms_pay_type)
    GMSpnner gmsPayType;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;


    @BindView(R.id.gms_paifang)
    GMSpnner gmsPaifang;
    @BindView(R.id.gms_pailiang)
    GMSpnner gmsPailiang;
    @BindView(R.id.gms_biansu)
    GMSpnner gmsBiansu;
    @BindView(R.id.gms_color)
    GMSpnner gmsColor;
    @BindView(R.id.tv_buy_time)
    TextView tvBuyTime;
    @BindView(R.id.gms_buy_time)
    GMSpnner gmsBuyTime;
    @BindView(R.id.et_km)
    EditText etKm;
    @BindView(R.id.tv_nianjian)
    TextView tvNianjian;
    @BindView(R.id.gms_nianjian)
    GMSpnner gmsNianjian;
    @BindView(R.id.tv_baoxian)
    TextView tvBaoxian;
    @BindView(R.id.gms_baoxian)
    GMSpnner gmsBaoxian;


    /**
     * One popup and its list, built once in setPopupwindow and reused by every drop-down; only the
     * adapter contents, the width and the click listener change from one show to the next.
     */
    private PopupWindow popupWindow;
    private RecyclerView recyclerViewPopup;

    /**
     * Option lists, filled once in SetData. Each entry pairs a numeric type with a display name,
     * and the type is the value a selection stores.
     */
    private List<PopupSpnnerBean> sourceList = new ArrayList<>();
    private List<PopupSpnnerBean> sourceTypeList = new ArrayList<>();
    private List<PopupSpnnerBean> outPutList = new ArrayList<>();   // 排放量
    private List<PopupSpnnerBean> outPutNumberList = new ArrayList<>();  // 排量
    private List<PopupSpnnerBean> dangList = new ArrayList<>();
    private List<PopupSpnnerBean> colorList = new ArrayList<>();

    /**
     * Chosen option types held as text and written by the popup's click listener; each stays empty
     * until the user picks from its list.
     */
    private String source = "";
    private String sourceType = "";
    private String outPut = "";
    private String outPutNumber = "";
    private String dang = "";
    private String color = "";


    Uri uriVideo;
    private String videoUrl = "";
    private String videoPhotoUrl = "";
    private View view;
    /**
     * Shared by every drop-down: showPopupwindow swaps in a new list and a new click listener on
     * each call.
     */
    private GMSpnnerAdapter gmSpnnerAdapter = new GMSpnnerAdapter();
    RxPermissions rxPermissions;
    @BindView(R.id.et_pai)
    EditText etPai;
    @BindView(R.id.gms_diya)
    GMSpnner gmsDiya;
    // 照片视频
    @BindView(R.id.iv_add_photo)
    ImageView ivAddPhoto;
    @BindView(R.id.tv_home_photo_detail)
    TextView tvHomePhotoDetail;
    @BindView(R.id.rb_add_photo)
    QMUIRoundButton rbAddPhoto;
    @BindView(R.id.iv_add_video)
    ImageView ivAddVideo;
    @BindView(R.id.tv_home_video_detail)
    TextView tvHomeVideoDetail;
    @BindView(R.id.rb_add_video)
    QMUIRoundButton rbAddVideo;
    @BindView(R.id.recycler_photo)
    RecyclerView recyclerPhoto;
    @BindView(R.id.del_img)
    ImageView delImg;
    @BindView(R.id.et_guohu)
    EditText etGuohu;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ranthome_address)
    TextView ranthomeAddress;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_guishu)
    EditText etGuishu;
    @BindView(R.id.et_remarks)
    EditText etRemarks;
    @BindView(R.id.rb_ok)
    QMUIRoundButton rbOk;
    /**
     * Request codes passed to Matisse, which onActivityResult uses to tell results apart; only the
     * photo code is acted on there.
     */
    int REQUEST_CODE_CHOOSE_PHOTO = 1001;
    int REQUEST_CODE_CHOOSE_VIDEO = 1002;
    int REQUEST_CODE_CHOOSE_ADDRESS = 1003;
    /**
     * Holds photo paths plus one empty-string entry that serves as the add tile;
     * aboutRantPhotoAdapter and onActivityResult keep that placeholder last.
     */
    private RantPhotoAdapter rantPhotoAdapter = new RantPhotoAdapter();

    /**
     * One picker serves three fields; typeTime, set just before show, decides which spinner the
     * confirmed date fills.
     */
    private TimePickerView timePickerView;
    private int typeTime = 0;    // 0上牌时间  1年检时间  2保险时间


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car);
        // Binding has to come before SetData, which reaches bound views such as the photo grid and
        // the three date spinners.
        ButterKnife.bind(this);
        // context must be set before SetData and setPopupwindow, since the grid layout manager and
        // the popup inflater use it.
        context = this;
        SetData();
        setPopupwindow();


    }

    @OnClick({R.id.gms_source_type, R.id.gms_source_classify, R.id.iv_add_photo, R.id.iv_add_video, R.id.del_img,
            R.id.gms_pay_type, R.id.gms_buy_time, R.id.gms_nianjian, R.id.gms_baoxian, R.id.gms_diya, R.id.gms_paifang,
            R.id.gms_pailiang, R.id.gms_biansu, R.id.gms_color, R.id.rb_ok
    })
    public void onViewClicked(View view) {
        // Each spinner passes a type number to showPopupwindow, which uses it both to choose the
        // list shown and to choose the field a pick writes.
        switch (view.getId()) {
            // Type 1 shows sourceTypeList and stores into sourceType, while gms_source_type below
            // passes 0, which shows sourceList and stores into source.
            case R.id.gms_source_classify:
                showPopupwindow(gmsSourceClassify, 1);
                break;
            case R.id.gms_source_type:
                showPopupwindow(gmsSourceType, 0);
                break;
            case R.id.gms_paifang:
                showPopupwindow(gmsPaifang, 2);
                break;
            case R.id.gms_pailiang:
                showPopupwindow(gmsPailiang, 4);
                break;
            case R.id.gms_biansu:
                showPopupwindow(gmsBiansu, 5);
                break;
            case R.id.gms_color:
                showPopupwindow(gmsColor, 6);
                break;
            case R.id.gms_buy_time:
                // typeTime must be set before show, because the picker's select callback reads it
                // only when the user confirms a date.
                typeTime = 0;
                timePickerView.show();
                break;
            case R.id.gms_nianjian:
                typeTime = 1;
                timePickerView.show();
                break;
            case R.id.gms_baoxian:
                typeTime = 2;
                timePickerView.show();
                break;
        }
    }


    /**
     * Fills the six option lists, builds the date picker and sets up the photo grid. The numeric
     * type given to each option is the value stored on selection, so picking the second colorList
     * entry stores "2" in color.
     */
    private void SetData() {
        //  1车主   2车商
        sourceList.add(new PopupSpnnerBean(1, "\u8f66\u4e3b"));
        sourceList.add(new PopupSpnnerBean(2, "\u8f66\u5546"));

        sourceTypeList.add(new PopupSpnnerBean(1, "\u5546\u7528\u8f66"));
        sourceTypeList.add(new PopupSpnnerBean(2, "\u8f7f\u8f66"));
        sourceTypeList.add(new PopupSpnnerBean(3, "suv"));

        sourceTypeList.add(new PopupSpnnerBean(4, "\u8425\u8fd0\u8f66\u8f86"));
        sourceTypeList.add(new PopupSpnnerBean(5, "\u6469\u6258\u7535\u74f6\u8f66"));

        //1 国二及以上，2国三，3：国四，4：国五
        outPutList.add(new PopupSpnnerBean(1, "\u56fd\u4e8c\u53ca\u4ee5\u4e0a"));
        outPutList.add(new PopupSpnnerBean(2, "\u56fd\u4e09"));
        outPutList.add(new PopupSpnnerBean(3, "\u56fd\u56db"));
        outPutList.add(new PopupSpnnerBean(4, "\u56fd\u4e94"));

        //1：1.0以下;2:1.0-1.6;3：1.6-2.0;4：2.0-2.5;5:2.5-3.0;6:3.0-4.0;7:4.0以上
        outPutNumberList.add(new PopupSpnnerBean(1, "1.0\u4ee5\u4e0b"));
        outPutNumberList.add(new PopupSpnnerBean(2, "1.0-1.6"));
        outPutNumberList.add(new PopupSpnnerBean(3, "1.6-2.0"));
        outPutNumberList.add(new PopupSpnnerBean(4, "2.0-2.5"));
        outPutNumberList.add(new PopupSpnnerBean(5, "2.5-3.0"));
        outPutNumberList.add(new PopupSpnnerBean(6, "3.0-4.0"));
        outPutNumberList.add(new PopupSpnnerBean(7, "4.0\u4ee5\u4e0a"));

        //1自动，2手动
        dangList.add(new PopupSpnnerBean(1, "\u81ea\u52a8"));
        dangList.add(new PopupSpnnerBean(2, "\u624b\u52a8"));
        // 1:黑，2：白，3:红，4：银，5：灰

        colorList.add(new PopupSpnnerBean(1, "\u9ed1"));
        colorList.add(new PopupSpnnerBean(2, "\u767d"));
        colorList.add(new PopupSpnnerBean(3, "\u7ea2"));
        colorList.add(new PopupSpnnerBean(4, "\u94f6"));
        colorList.add(new PopupSpnnerBean(5, "\u7070"));


        // Runs on confirm and writes the formatted date into the spinner that typeTime points to;
        // a typeTime outside 0 to 2 matches no case and writes nothing.
        timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                switch (typeTime) {
                    case 0:
                        gmsBuyTime.setTextTxt(getTime(date));
                        break;
                    case 1:
                        gmsNianjian.setTextTxt(getTime(date));
                        break;
                    case 2:
                        gmsBaoxian.setTextTxt(getTime(date));
                        break;
                }
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    // The change and cancel callbacks only log; the date spinners change only in
                    // the select callback above.
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, false, false, false, false})// 只显示年月
                .setLabel("\u5e74", "\u6708", "\u65e5", "\u65f6", "\u5206", "\u79d2") //默认设置为年月日时分秒
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(5) //若设置偶数，实际值会加1（比如设置6，则最大可见条目为7）
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();

        aboutRantPhotoAdapter();
    }

    /**
     * Called from the picker's confirm callback with the chosen date, after the millisecond value
     * is logged; the result keeps only the year and a zero-padded month, so month 3 becomes "03".
     */
    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // The pattern shows only year and month, matching the fields the picker offers; a new
        // formatter is made per call, using the default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }


    /**
     * Sets up a three-column grid that starts with a single placeholder. Taps on the last item
     * open the photo picker, and taps on an item's del_img child remove that item and put the
     * placeholder back at the end.
     */
    private void aboutRantPhotoAdapter() {
        recyclerPhoto.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerPhoto.setAdapter(rantPhotoAdapter);
        // The grid shows the picked files themselves, by their local paths.
        rantPhotoAdapter.setPath(true);
        // The empty entry is the add tile; later code finds it by equality with "" and keeps it in
        // the last position.
        rantPhotoAdapter.addData("");
        rantPhotoAdapter.addChildClickViewIds(R.id.del_img);
        rantPhotoAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Removes the tapped item, then drops the placeholder and appends it again, so it
                // is present and last. For example, with 9 photos and no placeholder, deleting one
                // leaves 8 photos followed by a placeholder.
                rantPhotoAdapter.remove(rantPhotoAdapter.getItem(position));
                rantPhotoAdapter.remove("");
                rantPhotoAdapter.addData("");
            }
        });

        rantPhotoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The last position holds the placeholder whenever the grid has fewer than 9
                // photos, so a tap there starts getPhoto.
                if (position == rantPhotoAdapter.getData().size() - 1) {
                    getPhoto();
                }
            }
        });

    }


    /**
     * Builds the single drop-down popup once. Being focusable and outside-touchable lets a tap
     * outside it or the back key dismiss it, and the width set here is replaced in every
     * showPopupwindow call.
     */
    private void setPopupwindow() {
        popupWindow = new PopupWindow();
        // Inflated with a null parent, so the popup's size comes from the width and height set
        // below rather than from the layout's root params.
        view = LayoutInflater.from(context).inflate(R.layout.popup_rant_home_spnner, null);
        popupWindow.setContentView(view);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // The popup's list is kept in a field so showPopupwindow can attach the shared adapter
        // before each show.
        recyclerViewPopup = view.findViewById(R.id.recycler);
        recyclerViewPopup.setLayoutManager(new LinearLayoutManager(this));
    }

    // 获取照片
    private void getPhoto() {
        // A new RxPermissions is made on each call; with several permissions, request emits one
        // Boolean that is true only when all three are granted.
        rxPermissions = new RxPermissions(this);
        rxPermissions.request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            // The selection cap counts the placeholder. With only the placeholder
                            // in the grid, the size is 1 and the cap is 10 - 1 = 9; with 4 photos
                            // plus the placeholder, the size is 5 and the cap is 5 more, so the
                            // total stays at 9.
                            Matisse.from(CarActivity.this)
                                    .choose(MimeType.ofImage())
                                    .showSingleMediaType(true)
                                    .capture(true) // 是否显示相机
                                    .captureStrategy(
                                            new CaptureStrategy(true, "com.obveria.cityonhand.fileprovider")) //拍摄的照片或视频的存储配置
                                    .countable(true)    // true:选中后显示数字;false:选中后显示对号
                                    .maxSelectable(10 - rantPhotoAdapter.getData().size())//可选的最大数
                                    .restrictOrientation(1)
                                    .thumbnailScale(0.8f)//显示效果,缩略系数
                                    .theme(R.style.Matisse_Zhihu)// 主题 一共两种 R.style.Matisse_Zhihu  R.style.Matisse_Dracula
                                    .imageEngine((new GlideEngine()))// 使用的图片加载引擎
                                    .forResult(REQUEST_CODE_CHOOSE_PHOTO);
                        } else {
                            // On any denial, a long toast is shown and no picker opens.
                            Toast.makeText(context, "\u65e0\u6743\u9650", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }


    /**
     * The photos picked in getPhoto go into the grid before the add placeholder, which comes back
     * only while the grid holds fewer than 9 photos.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code leaves the grid unchanged.
        if (requestCode == REQUEST_CODE_CHOOSE_PHOTO && resultCode == RESULT_OK) {
            // Removing the placeholder first makes the new paths land before it rather than after
            // it.
            rantPhotoAdapter.remove("");
            rantPhotoAdapter.addData(Matisse.obtainPathResult(data));
            // For example, picking 3 paths into an empty grid gives a size of 3 after adding,
            // which is under 9, so the placeholder returns and the grid holds 4 items; at 9 photos
            // the placeholder stays off.
            if (rantPhotoAdapter.getData().size() < 9) {
                rantPhotoAdapter.addData("");
            }
        }
    }

    // 获取视频
    private void getVideo() {
        // Follows the same permission flow as getPhoto, but offers videos only, caps the selection
        // at one and returns under REQUEST_CODE_CHOOSE_VIDEO.
        rxPermissions = new RxPermissions(this);
        rxPermissions.request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            Matisse.from(CarActivity.this)
                                    .choose(MimeType.ofVideo())
                                    .showSingleMediaType(true)
                                    .capture(true) // 是否显示相机
                                    .captureStrategy(
                                            new CaptureStrategy(true, "com.obveria.cityonhand.fileprovider")) //拍摄的照片或视频的存储配置
                                    .countable(true)    // true:选中后显示数字;false:选中后显示对号
                                    .maxSelectable(1)//可选的最大数
                                    .restrictOrientation(1)
                                    .thumbnailScale(0.8f)//显示效果,缩略系数
                                    .theme(R.style.Matisse_Zhihu)// 主题 一共两种 R.style.Matisse_Zhihu  R.style.Matisse_Dracula
                                    .imageEngine((new GlideEngine()))// 使用的图片加载引擎
                                    .forResult(REQUEST_CODE_CHOOSE_VIDEO);
                        } else {
                            Toast.makeText(context, "\u65e0\u6743\u9650", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    /**
     * Reuses the one popup and adapter for whichever spinner was tapped. It loads the list for
     * type, sizes the popup to the spinner, installs a click listener that captures views and
     * type, and shows the popup below the spinner.
     */
    private void showPopupwindow(GMSpnner views, int type) {
        recyclerViewPopup.setAdapter(gmSpnnerAdapter);
        // Matching the spinner's width lines the list up under it and replaces the MATCH_PARENT
        // width set in setPopupwindow.
        popupWindow.setWidth(views.getWidth());
        switch (type) {
            case 0:
                gmSpnnerAdapter.setList(sourceList);
                break;
            case 1:     // 车类型
                gmSpnnerAdapter.setList(sourceTypeList);
                break;
            case 2:
                gmSpnnerAdapter.setList(outPutList);
                break;
            case 4:
                gmSpnnerAdapter.setList(outPutNumberList);
                break;
            case 5:
                gmSpnnerAdapter.setList(dangList);
                break;
            case 6:
                gmSpnnerAdapter.setList(colorList);
                break;
        }
        if (popupWindow != null) {
            // A fresh listener on each show replaces the one from the previous call, so type and
            // views stay in step with the list the adapter now holds.
            gmSpnnerAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // Reads the same list chosen above by position, shows its name in the spinner
                    // and stores its type as text; for example, position 0 in outPutNumberList
                    // writes "1" to outPutNumber.
                    switch (type) {
                        case 0:
                            views.setTextTxt(sourceList.get(position).getName());
                            source = String.valueOf(sourceList.get(position).getType());
                            break;
                        case 2:
                            views.setTextTxt(outPutList.get(position).getName());
                            outPut = String.valueOf(outPutList.get(position).getType());
                            break;
                        case 1:
                            views.setTextTxt(sourceTypeList.get(position).getName());
                            sourceType = String.valueOf(sourceTypeList.get(position).getType());
                            break;

                        case 4:
                            views.setTextTxt(outPutNumberList.get(position).getName());
                            outPutNumber = String.valueOf(outPutNumberList.get(position).getType());
                            break;
                        case 5:
                            views.setTextTxt(dangList.get(position).getName());
                            dang = String.valueOf(dangList.get(position).getType());
                            break;
                        case 6:
                            views.setTextTxt(colorList.get(position).getName());
                            color = String.valueOf(colorList.get(position).getType());
                            break;
                    }
                    // Closing after the value is stored means each pick closes the drop-down.
                    popupWindow.dismiss();
                }
            });
            popupWindow.showAsDropDown(views);
        }
    }
}
