/*
 * Shows a form for publishing a house listing for rent or for sale, then posts it as one multipart
 * request. Photos and a single video are uploaded as soon as they are picked, and only the server
 * paths that come back are kept for the final post. Spinner choices are stored as code strings in
 * fields such as fangyuanleixing, source and payType, and the listing type must be chosen first.
 * Choosing a type reloads the classification list, limits the pay options and switches the price
 * unit. The submit button goes through a 2-second click throttle and the postMessageState flag
 * before postMessage validates the fields and sends them.
 */
package com.obveria.cityonhand.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jakewharton.rxbinding3.view.RxView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.adapter.GMSpnnerAdapter;
import com.obveria.cityonhand.adapter.RantCheakBoxAdapter;
import com.obveria.cityonhand.adapter.RantHomeAddressAdapter;
import com.obveria.cityonhand.adapter.RantPhotoAdapter;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.base.BaseActivity;
import com.obveria.cityonhand.base.MyOkHttp;
import com.obveria.cityonhand.constant.IntentCode;
import com.obveria.cityonhand.entity.posts.house.PostSelectedTypeInfo;
import com.obveria.cityonhand.entity.PopupSpnnerBean;
import com.obveria.cityonhand.entity.RantCheckBoxBean;
import com.obveria.cityonhand.entity.RantHouseThemeBean;
import com.obveria.cityonhand.network.Api;
import com.obveria.cityonhand.network.FastJsonUtils;
import com.obveria.cityonhand.utils.UriTool;
import com.obveria.cityonhand.utils.VideoToll;
import com.obveria.cityonhand.widget.GMSpnner;
import com.obveria.cityonhand.widget.GMTitleBar;
import com.obveria.cityonhand.widget.PRogDialog;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.functions.Consumer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RantHomeActivity extends BaseActivity {


    @BindView(R.id.title)
    GMTitleBar title;
    @BindView(R.id.tv_zhuangxiu)
    TextView tvZhuangxiu;
    @BindView(R.id.gms_zhuangxiu)
    GMSpnner gmsZhuangxiu;
    @BindView(R.id.bg)
    ConstraintLayout bg;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.gms_source_type)
    GMSpnner gmsSourceType;
    @BindView(R.id.tv_source_type)
    TextView tvSourceType;
    @BindView(R.id.gms_source_classify)
    GMSpnner gmsSourceClassify;
    @BindView(R.id.tv_source_classify)
    TextView tvSourceClassify;
    @BindView(R.id.gms_pay_type)
    GMSpnner gmsPayType;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.gms_home_type)
    GMSpnner gmsHomeType;
    @BindView(R.id.tv_home_type)
    TextView tvHomeType;
    @BindView(R.id.et_m2)
    EditText etM2;
    @BindView(R.id.et_height)
    EditText etHeight;
    @BindView(R.id.et_rmb)
    EditText etRmb;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.gms_orientation)
    GMSpnner gmsOrientation;
    @BindView(R.id.tv_orientation)
    TextView tvOrientation;
    @BindView(R.id.recycler_config)
    RecyclerView recyclerConfig;
    @BindView(R.id.iv_add_photo)
    ImageView ivAddPhoto;
    @BindView(R.id.rb_add_photo)
    QMUIRoundButton rbAddPhoto;
    @BindView(R.id.recycler_photo)
    RecyclerView recyclerPhoto;
    @BindView(R.id.video_player)
    StandardGSYVideoPlayer videoPlayer;
    @BindView(R.id.iv_add_video)
    ImageView ivAddVideo;
    @BindView(R.id.rb_add_video)
    QMUIRoundButton rbAddVideo;
    @BindView(R.id.rb_ok)
    QMUIRoundButton rbOk;
    @BindView(R.id.tv_home_photo_detail)
    TextView tvHomePhotoDetail;
    @BindView(R.id.tv_home_video_detail)
    TextView tvHomeVideoDetail;
    private Context context;
    RxPermissions rxPermissions;
    private RecyclerView recyclerViewPopup;
    private PopupWindow popupWindow;
    private View view;
    /**
     * Holds the server paths of uploaded photos, plus one trailing "" entry that the grid draws as
     * the add-photo tile. Code that adds or removes a photo takes out the "" first and appends it
     * again, so the placeholder stays last.
     */
    private RantPhotoAdapter rantPhotoAdapter = new RantPhotoAdapter();
    private GMSpnnerAdapter rantHomeSpnnerAdapter = new GMSpnnerAdapter();
    private RantHomeAddressAdapter rantHomeAddressAdapter = new RantHomeAddressAdapter();
    /**
     * Built in aboutCheakBoxAdapter, because it needs the amenity list and the context that
     * onCreate sets first.
     */
    private RantCheakBoxAdapter rantCheakBoxAdapter;
    /**
     * The position of each entry is the code sent in otherSet, so reordering or inserting entries
     * changes what the server receives.
     */
    private List<RantCheckBoxBean> rantCheakBoxBeanArrayList = new ArrayList<>();
    /**
     * options2Items.get(i) holds the child list of options1Items.get(i), because getSendTheme
     * fills both lists in the same loop.
     */
    private ArrayList<ArrayList<RantHouseThemeBean.SonBean>> options2Items = new ArrayList<>();
    private List<RantHouseThemeBean> options1Items = new ArrayList<>();
    /**
     * Each list holds 21 labels, for counts 0 to 20, so a wheel index is the same number as the
     * count it shows.
     */
    private List<String> shiList = new ArrayList<>();
    private List<String> tingList = new ArrayList<>();
    private List<String> weiList = new ArrayList<>();
    //选择的视频
    Uri uriVideo;
    //选择的文件
    private String videoUrl = "";
    /**
     * Server path of the video cover image that postVideoBitmap uploads. It is cleared when the
     * video is deleted.
     */
    private String videoPhotoUrl = "";
    //发布信息状态（是否防重复提交）
    private boolean postMessageState = true;
    //出租 出售类型
    private List<PopupSpnnerBean> shourceleixing = new ArrayList<>();
    //房源分类
    private List<PopupSpnnerBean> sourcefenlei = new ArrayList<>();
    //支付类型 列表
    private List<PopupSpnnerBean> payTypeList = new ArrayList<>();
    //朝向
    private List<PopupSpnnerBean> orientationList = new ArrayList<>();
    //出租时间
    private List<PopupSpnnerBean> rantTimeList = new ArrayList<>();
    //精装修、普通装修、毛坯 列表
    private List<PopupSpnnerBean> zhuangxiuList = new ArrayList<>();
    //来源
    String source = "";
    //付款方式
    String payType = "";
    /**
     * shi, ting and wei are sent as layout, livs and toilet. They stay "1" until a room layout is
     * confirmed in the picker.
     */
    String shi = "1";
    String ting = "1";
    String wei = "1";
    /**
     * Left as "" and sent empty when no orientation is chosen. The same applies to payType,
     * rantTime and zhuangxiu.
     */
    String orientation = "";
    //日期
    String rantTime = "";
    //    种类
    String fangyuanleixing = "";
    /**
     * The request codes route picker and search results to their branches in onActivityResult.
     */
    int REQUEST_CODE_CHOOSE_PHOTO = 1001;
    int REQUEST_CODE_CHOOSE_VIDEO = 1002;
    int REQUEST_CODE_CHOOSE_ADDRESS = 1003;
    //选择的位置id
    String addressId = "";
    //精装修、普通装修、毛坯  选择的选项
    String zhuangxiu = "";

    /**
     * Sets up the screen in a fixed order. Views are bound before any adapter uses them, and
     * context is set before aboutCheakBoxAdapter builds its layout manager with it. The popup is
     * created before any spinner can open it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rant_home);
        ButterKnife.bind(this);
        context = this;
        aboutCheakBoxAdapter();
        setListData();
        setPopupwindow();
        aboutRantPhotoAdapter();
        // Starts an asynchronous request. Its result fills the option lists later, and it does not
        // block the rest of setup.
        getSendTheme(context);
        title.setRightTxt("");
        title.setBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //点击防抖
        RxView.clicks(rbOk).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                postMessage();
            }
        });
    }

    /**
     * Adds 18 unchecked amenities. Their positions, 0 to 17, are the codes that getOtherString
     * reports.
     */
    private void aboutCheakBoxAdapter() {
        rantCheakBoxBeanArrayList.add(new RantCheckBoxBean(false, "WI-FI"));
        rantCheakBoxBeanArrayList.add(new RantCheckBoxBean(false, "床"));
        rantCheakBoxBeanArrayList.add(new RantCheckBoxBean(false, "衣柜"));
        rantCheakBoxBeanArrayList.add(new RantCheckBoxBean(false, "空调"));
        rantCheakBoxBeanArrayList.add(new RantCheckBoxBean(false, "洗衣机"));
        rantCheakBoxBeanArrayList.add(new RantCheckBoxBean(false, "冰箱"));
        rantCheakBoxBeanArrayList.add(new RantCheckBoxBean(false, "抽烟机"));
        rantCheakBoxBeanArrayList.add(new RantCheckBoxBean(false, "电磁炉"));
        rantCheakBoxBeanArrayList.add(new RantCheckBoxBean(false, "微波炉"));
        rantCheakBoxBeanArrayList.add(new RantCheckBoxBean(false, "沙发"));
        rantCheakBoxBeanArrayList.add(new RantCheckBoxBean(false, "桌椅"));
        rantCheakBoxBeanArrayList.add(new RantCheckBoxBean(false, "电视"));
        rantCheakBoxBeanArrayList.add(new RantCheckBoxBean(false, "暖气"));
        rantCheakBoxBeanArrayList.add(new RantCheckBoxBean(false, "热水器"));
        rantCheakBoxBeanArrayList.add(new RantCheckBoxBean(false, "燃气灶"));
        rantCheakBoxBeanArrayList.add(new RantCheckBoxBean(false, "卫生间"));
        rantCheakBoxBeanArrayList.add(new RantCheckBoxBean(false, "阳台"));
        rantCheakBoxBeanArrayList.add(new RantCheckBoxBean(false, "智能门锁"));
        rantCheakBoxAdapter = new RantCheakBoxAdapter(R.layout.item_ranthome_cheakbox, rantCheakBoxBeanArrayList);
        // Three columns, so the 18 amenities fill six rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        recyclerConfig.setLayoutManager(gridLayoutManager);
        recyclerConfig.setAdapter(rantCheakBoxAdapter);
    }

    /**
     * Sets up the photo grid. It starts with only the "" placeholder, which shows a single add
     * tile.
     */
    private void aboutRantPhotoAdapter() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        recyclerPhoto.setLayoutManager(gridLayoutManager);
        recyclerPhoto.setAdapter(rantPhotoAdapter);
        rantPhotoAdapter.addData("");
        rantPhotoAdapter.addChildClickViewIds(R.id.del_img);
        rantPhotoAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                rantPhotoAdapter.remove(rantPhotoAdapter.getItem(position));
                rantPhotoAdapter.remove("");
                rantPhotoAdapter.addData("");
            }
        });
        rantPhotoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only the last tile opens the picker. While a placeholder exists, the last tile
                // is that placeholder.
                if (position == rantPhotoAdapter.getData().size() - 1) {
                    getPhoto();
                }
            }
        });
    }

    /**
     * Fills the fixed option lists. The numeric codes become strings: the listing type codes 1
     * (出租, rent) and 2 (出售, sale) are compared as "1" and "2" in showPopupwindow and postMessage.
     */
    private void setListData() {
        shourceleixing.add(new PopupSpnnerBean(1, "出租"));
        shourceleixing.add(new PopupSpnnerBean(2, "出售"));
        payTypeList.add(new PopupSpnnerBean(0, "不限"));
        payTypeList.add(new PopupSpnnerBean(1, "押一付三"));
        payTypeList.add(new PopupSpnnerBean(2, "月付"));
        payTypeList.add(new PopupSpnnerBean(3, "季付"));
        payTypeList.add(new PopupSpnnerBean(4, "半年付"));
        payTypeList.add(new PopupSpnnerBean(5, "年付"));
        orientationList.add(new PopupSpnnerBean(0, "东"));
        orientationList.add(new PopupSpnnerBean(1, "南"));
        orientationList.add(new PopupSpnnerBean(2, "西"));
        orientationList.add(new PopupSpnnerBean(3, "北"));
        orientationList.add(new PopupSpnnerBean(4, "东西"));
        orientationList.add(new PopupSpnnerBean(5, "南北"));
        orientationList.add(new PopupSpnnerBean(6, "东南"));
        orientationList.add(new PopupSpnnerBean(7, "东北"));
        orientationList.add(new PopupSpnnerBean(8, "西南"));
        orientationList.add(new PopupSpnnerBean(9, "西北"));
        rantTimeList.add(new PopupSpnnerBean(0, "不限"));
        rantTimeList.add(new PopupSpnnerBean(1, "1~12月"));
        rantTimeList.add(new PopupSpnnerBean(2, "年以上"));
        zhuangxiuList.add(new PopupSpnnerBean(1, "毛坯"));
        zhuangxiuList.add(new PopupSpnnerBean(2, "普通装修"));
        zhuangxiuList.add(new PopupSpnnerBean(3, "精装修"));
        // The loop builds 21 labels per wheel, from 0 to 20. The picker index therefore equals the
        // count, and showHuXing stores the index directly.
        for (int i = 0; i < 21; i++) {
            shiList.add(i + "室");
            tingList.add(i + "厅");
            weiList.add(i + "卫");
        }
    }

    @OnClick({R.id.rb_add_photo, R.id.rb_add_video, R.id.gms_source_type, R.id.gms_source_classify, R.id.gms_pay_type, R.id.gms_home_type, R.id.gms_orientation, R.id.gms_zhuangxiu, R.id.ranthome_address, R.id.del_img, R.id.rb_ok})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.rb_add_photo:
                getPhoto();
                break;
            case R.id.rb_add_video:
                getVideo();
                break;
            case R.id.gms_source_type:
                showPopupwindow(gmsSourceType, 1);
                break;
            case R.id.gms_source_classify:
                showPopupwindow(gmsSourceClassify, 0);
                break;
            case R.id.gms_pay_type:
                showPopupwindow(gmsPayType, 2);
                break;
            case R.id.gms_home_type:
                showHuXing();
                break;
            case R.id.gms_orientation:
                showPopupwindow(gmsOrientation, 4);
                break;
            case R.id.gms_zhuangxiu:
                showPopupwindow(gmsZhuangxiu, 6);
                break;
            case R.id.ranthome_address:
                // The search screen reports back through REQUEST_CODE_CHOOSE_ADDRESS, and
                // onActivityResult sets the address text and addressId from its result.
                Intent it = new Intent(context, RantHomeSearchActivity.class);
                startActivityForResult(it, REQUEST_CODE_CHOOSE_ADDRESS);
                break;
            case R.id.del_img:
                // Removes the chosen video. The add controls come back and the player is hidden.
                // Both server paths are cleared, so the submit sends empty video and video_picture
                // values. All players are released.
                ivAddVideo.setVisibility(View.VISIBLE);
                rbAddVideo.setVisibility(View.VISIBLE);
                videoPlayer.setVisibility(View.INVISIBLE);
                delImg.setVisibility(View.INVISIBLE);
                videoUrl = "";
                videoPhotoUrl = "";
                GSYVideoManager.releaseAllVideos();
                break;
            default:
                break;
        }
    }

    //添加图片按钮是否显示
    private void showAddButton() {
        if (rantPhotoAdapter.getData().size() == 0) {
            rbAddPhoto.setVisibility(View.VISIBLE);
            ivAddPhoto.setVisibility(View.VISIBLE);
            rantPhotoAdapter.removeAllFooterView();
        } else if (rantPhotoAdapter.getData().size() < 5) {
            rbAddPhoto.setVisibility(View.INVISIBLE);
            ivAddPhoto.setVisibility(View.INVISIBLE);
        } else {
            ivAddPhoto.setVisibility(View.INVISIBLE);
            rbAddPhoto.setVisibility(View.INVISIBLE);
            rantPhotoAdapter.removeAllFooterView();
        }
    }

    //获取图片
    private void getPhoto() {
        rxPermissions = new RxPermissions(this);
        rxPermissions.request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            Matisse.from(RantHomeActivity.this)
                                    .choose(MimeType.ofImage())
                                    .showSingleMediaType(true)
                                    .capture(true)
                                    .captureStrategy(
                                            new CaptureStrategy(true, "com.obveria.cityonhand.fileprovider"))
                                    .countable(true)
                                    .maxSelectable(10 - rantPhotoAdapter.getData().size())
                                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                    .thumbnailScale(0.8f)
                                    .theme(R.style.Matisse_Zhihu)
                                    .imageEngine(new GlideEngine())
                                    .forResult(REQUEST_CODE_CHOOSE_PHOTO);

                        } else {
                            Toast.makeText(context, "无权限", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    //获取视频
    private void getVideo() {
        rxPermissions = new RxPermissions(this);
        rxPermissions.request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            Matisse.from(RantHomeActivity.this)
                                    .choose(MimeType.ofVideo())
                                    .showSingleMediaType(true)
                                    .captureStrategy(
                                            new CaptureStrategy(true, "com.obveria.cityonhand.fileprovider"))
                                    .countable(true)
                                    .maxSelectable(1)
                                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                    .thumbnailScale(0.8f)
                                    .theme(R.style.Matisse_Zhihu)
                                    .imageEngine(new GlideEngine())
                                    .forResult(REQUEST_CODE_CHOOSE_VIDEO);

                        } else {
                            Toast.makeText(context, "无权限", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    //初始化popupwindow
    private void setPopupwindow() {
        popupWindow = new PopupWindow();
        view = LayoutInflater.from(context).inflate(R.layout.popup_rant_home_spnner, null);
        popupWindow.setContentView(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        recyclerViewPopup = view.findViewById(R.id.recycler);
        recyclerViewPopup.setLayoutManager(new LinearLayoutManager(this));
    }

    //popupwindow展示
    private void showPopupwindow(GMSpnner views, int type) {
        recyclerViewPopup.setAdapter(rantHomeSpnnerAdapter);
        //获取弹出窗口宽度
        popupWindow.setWidth(views.getWidth());

        switch (type) {
//房源分类
            case 0:
                // The classification list depends on the listing type. getHouseType fills
                // sourcefenlei asynchronously, so the list stays empty until the server answers.
                if (fangyuanleixing.equals("")) {
                    Toast.makeText(context, "请先选择房源分类", Toast.LENGTH_SHORT).show();
                    rantHomeSpnnerAdapter.setList(new ArrayList<PopupSpnnerBean>());
                } else {
                    rantHomeSpnnerAdapter.setList(sourcefenlei);
                }
                break;
//            房源类型
            case 1:
                rantHomeSpnnerAdapter.setList(shourceleixing);
                break;
//            付款方式
            case 2:
                // A rental ("1") offers every payment option. A sale ("2") offers only 不限 (no
                // limit). The click handler still reads payTypeList, and its position 0 is the
                // same 不限 entry with code 0, so the stored payType is "0".
                if (fangyuanleixing.equals("1")) {
                    rantHomeSpnnerAdapter.setList(payTypeList);
                } else if (fangyuanleixing.equals("2")) {
                    List<PopupSpnnerBean> bean = new ArrayList<>();
                    bean.add(new PopupSpnnerBean(0, "不限"));
                    rantHomeSpnnerAdapter.setList(bean);
                } else {
                    Toast.makeText(context, "请先选择房源分类", Toast.LENGTH_SHORT).show();
                    rantHomeSpnnerAdapter.setList(new ArrayList<PopupSpnnerBean>());
                }
                break;
//            时间
            case 5:
                rantHomeSpnnerAdapter.setList(rantTimeList);
                break;
//            朝向
            case 4:
                rantHomeSpnnerAdapter.setList(orientationList);
                break;
//            装修
            case 6:
                rantHomeSpnnerAdapter.setList(zhuangxiuList);
                break;
            default:
                break;
        }
        if (popupWindow != null) {
            rantHomeSpnnerAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    switch (type) {
                        case 0:
                            views.setTextTxt(sourcefenlei.get(position).getName());
                            source = String.valueOf(sourcefenlei.get(position).getType());
                            break;
                        case 1:
                            // Picking a type stores its code and reloads the classifications,
                            // which also clears the previous classification choice.
                            views.setTextTxt(shourceleixing.get(position).getName());
                            fangyuanleixing = String.valueOf(shourceleixing.get(position).getType());
                            getHouseType();
                            // The price unit follows the type: 元/月 (yuan per month) for a rental
                            // and 万元 (ten thousand yuan) for anything else.
                            if (fangyuanleixing.equals("1")) {
                                tvEmbDanwei.setText("元/月");
                            } else {
                                tvEmbDanwei.setText("万元");
                            }
                            break;
                        case 2:
                            views.setTextTxt(payTypeList.get(position).getName());
                            payType = String.valueOf(payTypeList.get(position).getType());
                            break;
                        case 4:
                            views.setTextTxt(orientationList.get(position).getName());
                            orientation = String.valueOf(orientationList.get(position).getType());
                            break;
                        case 5:
                            views.setTextTxt(rantTimeList.get(position).getName());
                            rantTime = String.valueOf(rantTimeList.get(position).getType());
                            break;
                        case 6:
                            views.setTextTxt(zhuangxiuList.get(position).getName());
                            zhuangxiu = String.valueOf(zhuangxiuList.get(position).getType());

                            break;
                    }
                    popupWindow.dismiss();

                }

            });
            popupWindow.showAsDropDown(views);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE_PHOTO && resultCode == RESULT_OK) {
            for (int i = 0; i < Matisse.obtainResult(data).size(); i++) {
                try {
                    updataFile(Matisse.obtainResult(data).get(i), true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == REQUEST_CODE_CHOOSE_VIDEO && resultCode == RESULT_OK) {
            // If the result is empty, uriVideo keeps its earlier value, and that earlier video is
            // uploaded again.
            if (Matisse.obtainResult(data).size() != 0) {
                uriVideo = Matisse.obtainResult(data).get(0);
            }
            if (uriVideo != null) {
                // The player is shown before the upload finishes. Its source is set only when the
                // upload succeeds.
                ivAddVideo.setVisibility(View.INVISIBLE);
                rbAddVideo.setVisibility(View.INVISIBLE);
                videoPlayer.setVisibility(View.VISIBLE);
                delImg.setVisibility(View.VISIBLE);
                try {
                    updataFile(uriVideo, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (resultCode == IntentCode.RESULT_AREA && requestCode == REQUEST_CODE_CHOOSE_ADDRESS) {
            // This branch runs only on RESULT_AREA, not RESULT_OK. The search screen must finish
            // with it and put the "address" and "addressId" extras.
            ranthomeAddress.setText(data.getStringExtra("address"));
            // postMessage refuses to submit while this is "", so a region must come back from the
            // search screen first.
            addressId = data.getStringExtra("addressId");
        }
    }

    //返回其他配置
    private String getOtherString() {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < rantCheakBoxAdapter.getData().size(); i++) {
            if (rantCheakBoxAdapter.getData().get(i).getType()) {
                stringBuilder.append(i + ",");
            }
        }
        if (stringBuilder.length() > 0) {

            // Drops the trailing comma added after the last position.
            return stringBuilder.substring(0, stringBuilder.length() - 1);
        } else {
            return "";
        }
    }


    /**
     * These fields are declared here but bound together with the earlier ones in onCreate.
     */
    @BindView(R.id.del_img)
    ImageView delImg;
    @BindView(R.id.tv_emb_danwei)
    TextView tvEmbDanwei;


    //    获取主题标签
    private void getSendTheme(Context context) {
        FormBody body = new FormBody.Builder()
                .add("type", "3")
                .build();
        MyOkHttp.getInstance().post(context, Api.getURL() + "action/ac_news/theme_first", body, new MyOkHttp.CallBack() {
            @Override
            public void success(Object object) {
                options1Items = FastJsonUtils.getObjectsList(object.toString(), RantHouseThemeBean.class);
                for (int i = 0; i < options1Items.size(); i++) {
                    options2Items.add(options1Items.get(i).getSon());
                }
            }

            @Override
            public void fail(String code, String message) {

            }
        });
    }


    //弹出的点击出现的底部对话框
    private void showHuXing() {

        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                gmsHomeType.setTextTxt(shiList.get(options1)
                        + tingList.get(option2)
                        + weiList.get(options3));

                shi = String.valueOf(options1);
                ting = String.valueOf(option2);
                wei = String.valueOf(options3);
            }
        })
                .setTitleText("请选择户型")//标题
                .setContentTextSize(20)//设置滚轮文字大小
                .setDividerColor(Color.BLACK)//设置分割线的颜色
                .setSelectOptions(0, 1)//默认选中项
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.DKGRAY)
                .setTitleColor(Color.LTGRAY)
                .setCancelColor(Color.GRAY)
                .setSubmitColor(Color.YELLOW)
                .setTextColorCenter(Color.LTGRAY)
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setOutSideColor(0x00000000) //设置外部遮罩颜色
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })
                .build();


        // setNPicker gives each wheel its own list that does not depend on the others, unlike a
        // linked picker.
        pvOptions.setNPicker(shiList, tingList, weiList);//添加数据源
        pvOptions.show();
    }


    //    发布信息
    private void postMessage() {
        if (postMessageState) {
            if (etTitle.getText().toString().equals("")) {
                Toast.makeText(context, "请添加标题", Toast.LENGTH_LONG).show();
            } else if (source.equals("")) {
                Toast.makeText(context, "请添加来源", Toast.LENGTH_LONG).show();
            } else if (fangyuanleixing.equals("")) {
                Toast.makeText(context, "请添加类型", Toast.LENGTH_LONG).show();
            } else if (etRmb.getText().toString().equals("")) {
                Toast.makeText(context, "请添加价格", Toast.LENGTH_LONG).show();
            } else if (etPhone.getText().toString().equals("")) {
                Toast.makeText(context, "请添加手机号", Toast.LENGTH_LONG).show();
            } else if (rantPhotoAdapter.getData().size() < 2) {
                Toast.makeText(context, "请上传房源图片", Toast.LENGTH_SHORT).show();
            } else if (addressId.equals("")) {
                Toast.makeText(context, "请添加所属区域", Toast.LENGTH_SHORT).show();
            } else {
                MultipartBody.Builder builder = new MultipartBody.Builder();
                builder.setType(MultipartBody.FORM)
                        .addFormDataPart("newkey", "1")
                        .addFormDataPart("u_id", CityOnHandApplication.UserPF.readUserId())
                        .addFormDataPart("title", etTitle.getText().toString())
                        //固定为41
                        .addFormDataPart("cat_id2", "41")
                        .addFormDataPart("status", fangyuanleixing)
                        .addFormDataPart("type", source)
                        //选择的位置id
                        .addFormDataPart("city", addressId)
                        //地址
                        .addFormDataPart("address", etAddress.getText().toString())
                        .addFormDataPart("payment", payType)
                        //面积
                        .addFormDataPart("area", etM2.getText().toString())
                        //楼层
                        .addFormDataPart("layer", etHeight.getText().toString())
                        //价格
                        .addFormDataPart("price", etRmb.getText().toString())
                        //户型
                        .addFormDataPart("layout", shi)
                        .addFormDataPart("livs", ting)
                        .addFormDataPart("toilet", wei)
                        .addFormDataPart("faceto", orientation)
                        .addFormDataPart("tel", etPhone.getText().toString())
                        .addFormDataPart("otherSet", getOtherString())
                        .addFormDataPart("video_picture", videoPhotoUrl)
                        .addFormDataPart("lables", etTab1.getText() + "," + etTab2.getText() + "," + etTab3.getText() + "," + etTab4.getText())
                        .addFormDataPart("content", etRemarks.getText().toString())
                        .addFormDataPart("year", etAge.getText().toString())
                        .addFormDataPart("trim", zhuangxiu);
                StringBuilder stringBuilder = new StringBuilder();
                // Skips the placeholder and joins the real paths. For example, [a, b, ""] gives
                // "a,b".
                for (int i = 0; i < rantPhotoAdapter.getData().size(); i++) {
                    if (!rantPhotoAdapter.getData().get(i).equals("")) {
                        stringBuilder.append(rantPhotoAdapter.getData().get(i) + ",");
                    }
                }
                if (stringBuilder.length() > 0) {
                    builder.addFormDataPart("picture", stringBuilder.toString().substring(0,
                            stringBuilder.length() - 1));
                } else {
                    builder.addFormDataPart("picture", "");
                }
                builder.addFormDataPart("video", videoUrl);
                // Cleared before the request is sent, and set back in both callbacks, so a new
                // submit is possible only after the server answers.
                postMessageState = false;

                MyOkHttp.getInstance().newPostShowToast(context, Api.getURL() + "action/ac_house/announce_house", builder.build(), new MyOkHttp.CallBack() {
                    @Override
                    public void success(Object object) {
                        startActivity(new Intent(context, MainActivity.class));
                        postMessageState = true;
                    }

                    @Override
                    public void fail(String code, String message) {
                        postMessageState = true;
                    }
                });

            }
        }
    }


    //    上传图片视频
    private void updataFile(Uri uri, boolean isphoto) throws Exception {
        PRogDialog.showProgressDialog(context, "文件上传中...");
        String filepath = UriTool.getFilePathByUri(context, uri);
        File file1 = new File(filepath);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        RequestBody body;
        if (isphoto) {
            body = RequestBody.create(MediaType.parse("image/jpg"), file1);
            builder.addFormDataPart("picture", file1.getName(), body);
        } else {
            body = RequestBody.create(MediaType.parse("application/octet-stream"), file1);
            builder.addFormDataPart("video", file1.getName(), body);
        }
        MyOkHttp.getInstance().postNewFile(context, Api.getURL() + "action/ac_house/uploadpic", builder.build(), new MyOkHttp.CallBackFile() {
            @Override
            public void success(Object object) {
                if (isphoto) {
                    String imgPath = FastJsonUtils.getStr(object.toString(), "pic");
                    // Takes out the placeholder, appends the new path, and adds the placeholder
                    // back only while the list is under 9. For example, 7 paths become 8 and get a
                    // placeholder, while 8 paths become 9 and get none.
                    rantPhotoAdapter.remove("");
                    rantPhotoAdapter.getData().size();
                    rantPhotoAdapter.addData(imgPath);
                    if (rantPhotoAdapter.getData().size() < 9) {
                        rantPhotoAdapter.addData("");
                    }
                    showAddButton();

                } else {
                    String videoPath = FastJsonUtils.getStr(object.toString(), "video");
                    // The player and the thumbnail use the full URL built from Api.getURL(), while
                    // videoUrl stores only the relative path that the server returned.
                    videoPlayer.setUp(Api.getURL() + videoPath, true, "");
                    videoUrl = videoPath;
                    ImageView view = new ImageView(context);
                    view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    view.setImageBitmap(VideoToll.getNetVideoBitmap(Api.getURL() + videoPath));
                    videoPlayer.setThumbImageView(view);
                    videoPlayer.getBackButton().setVisibility(View.GONE);
                    videoPlayer.getFullscreenButton().setVisibility(View.GONE);
                    //上传封面图
                    postVideoBitmap(VideoToll.getNetVideoBitmap(Api.getURL() + videoPath));
                }
                PRogDialog.ProgressDialogDismiss();
            }

            @Override
            public void fail(String code, String message) {
                PRogDialog.ProgressDialogDismiss();
            }
        });
    }

    //    视频封面图
    private void postVideoBitmap(Bitmap bitmap) {
        File file = getFile(bitmap);
        if (file == null) {
            return;
        }
        PRogDialog.showProgressDialog(context, "文件上传中...");
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        RequestBody body;
        body = RequestBody.create(MediaType.parse("image/jpg"), file);
        builder.addFormDataPart("picture", file.getName(), body);
        MyOkHttp.getInstance().postNewFile(context, Api.getURL() + "action/ac_house/uploadpic", builder.build(), new MyOkHttp.CallBackFile() {
            @Override
            public void success(Object object) {
                String videoPhotoPath = FastJsonUtils.getStr(object.toString(), "pic");
                videoPhotoUrl = videoPhotoPath;
                PRogDialog.ProgressDialogDismiss();
            }

            @Override
            public void fail(String code, String message) {
                PRogDialog.ProgressDialogDismiss();
            }
        });
    }

    /**
     * Compresses the bitmap to JPEG at quality 50 in memory, then copies the bytes to temp.jpg in
     * the external storage root. Every call writes to that same file, and opening the output
     * stream truncates it first.
     */
    public File getFile(Bitmap photo) {
        //创建一个字节数组输出流
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //设置位图的压缩格式，质量为50%，并放入字节数组输出流中
        photo.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        File file = new File(Environment.getExternalStorageDirectory() + "/" + "temp.jpg");
        FileOutputStream fos = null;
        try {
            file.createNewFile();
            fos = new FileOutputStream(file);
            InputStream is = new ByteArrayInputStream(baos.toByteArray());
            // Copies in chunks of 102400 bytes (100 × 1024), so a 250 KB image takes three writes.
            byte[] buffer = new byte[102400];
            int len = 0;
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            fos.close();
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
        // Returns null when writing fails, so no empty or incomplete file is uploaded.
        return null;
    }

    //    房源分类
    public void getHouseType() {
        source = "";
        gmsSourceClassify.setTextTxt("请选择");
        FormBody body = new FormBody.Builder()
                .add("status", fangyuanleixing)
                .build();
        MyOkHttp.getInstance().newPostNotClass(context, Api.getURL() + "action/ac_house/house_type", body, new MyOkHttp.CallBack() {
            @Override
            public void success(Object object) {
                // Rebuilt from each returned item's id and name, which become the spinner's code
                // and label.
                sourcefenlei.clear();
                List<PostSelectedTypeInfo> houseTypeBeanList = FastJsonUtils.getObjectsList(object.toString(), PostSelectedTypeInfo.class);
                for (int i = 0; i < houseTypeBeanList.size(); i++) {
                    sourcefenlei.add(new PopupSpnnerBean(houseTypeBeanList.get(i).getId()
                            , houseTypeBeanList.get(i).getName()));
                }

            }

            @Override
            public void fail(String code, String message) {

            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.ranthome_address)
    TextView ranthomeAddress;
    @BindView(R.id.et_tab1)
    EditText etTab1;
    @BindView(R.id.et_tab2)
    EditText etTab2;
    @BindView(R.id.et_tab3)
    EditText etTab3;
    @BindView(R.id.et_tab4)
    EditText etTab4;
    @BindView(R.id.et_remarks)
    EditText etRemarks;
    @BindView(R.id.et_age)
    EditText etAge;
}
