/*
 * Runs a personal-profile posting form with text fields, six drop-down choices (gender, income,
 * education, marriage, housing, car), a photo grid and one video. onCreate binds the views,
 * throttles the submit button, fills the choice lists, builds one shared PopupWindow and sets up
 * the photo grid, in that order. Each choice click reuses that popup with the list for its index
 * and stores the picked item's numeric code as a string. Picked media return through
 * onActivityResult and are uploaded at once by updataFile. After a video uploads, a frame bitmap
 * is saved to a temp file and uploaded as its cover, and the returned paths are kept in fields.
 */
package com.obveria.cityonhand.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jakewharton.rxbinding3.view.RxView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.adapter.GMSpnnerAdapter;
import com.obveria.cityonhand.adapter.RantPhotoAdapter;
import com.obveria.cityonhand.base.BaseActivity;
import com.obveria.cityonhand.base.MyOkHttp;
import com.obveria.cityonhand.entity.PopupSpnnerBean;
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
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Form state lives in plain fields. Each choice is an empty string until picked, and uploaded
 * media are held as server-relative paths or URLs.
 */
public class LoveActivity extends BaseActivity {


    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_emb_danwei)
    TextView tvEmbDanwei;
    @BindView(R.id.tv_love_classify)
    TextView tvLoveClassify;
    @BindView(R.id.gms_love_classify)
    GMSpnner gmsLoveClassify;
    @BindView(R.id.tv_input)
    TextView tvInput;
    @BindView(R.id.gms_input)
    GMSpnner gmsInput;
    @BindView(R.id.gms_age)
    GMSpnner gmsAge;
    @BindView(R.id.et_kg)
    EditText etKg;
    @BindView(R.id.et_high)
    EditText etHigh;
    @BindView(R.id.tv_student)
    TextView tvStudent;
    @BindView(R.id.gms_student)
    GMSpnner gmsStudent;
    @BindView(R.id.tv_marriage)
    TextView tvMarriage;
    @BindView(R.id.gms_marriage)
    GMSpnner gmsMarriage;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.gms_home)
    GMSpnner gmsHome;
    @BindView(R.id.tv_home_photo_detail)
    TextView tvHomePhotoDetail;
    @BindView(R.id.recycler_photo)
    RecyclerView recyclerPhoto;
    @BindView(R.id.tv_car)
    TextView tvCar;
    @BindView(R.id.gms_car)
    GMSpnner gmsCar;
    @BindView(R.id.tv_home_video_detail)
    TextView tvHomeVideoDetail;
    @BindView(R.id.iv_add_video)
    ImageView ivAddVideo;
    @BindView(R.id.rb_add_video)
    QMUIRoundButton rbAddVideo;
    @BindView(R.id.video_player)
    StandardGSYVideoPlayer videoPlayer;
    @BindView(R.id.del_img)
    ImageView delImg;
    @BindView(R.id.tv_theme_type)
    TextView tvThemeType;
    @BindView(R.id.gms_theme_type)
    GMSpnner gmsThemeType;
    @BindView(R.id.et_remarks)
    EditText etRemarks;
    @BindView(R.id.iv_add_photo)
    ImageView ivAddPhoto;
    @BindView(R.id.rb_add_photo)
    QMUIRoundButton rbAddPhoto;
    @BindView(R.id.rb_ok)
    QMUIRoundButton rbOk;
    @BindView(R.id.bg)
    ConstraintLayout bg;
    @BindView(R.id.title)
    GMTitleBar title;

    /**
     * Holds strings: uploaded photo URLs, plus an empty string that stands for the trailing add
     * tile. The listeners and upload callbacks keep that tile last.
     */
    private RantPhotoAdapter rantPhotoAdapter = new RantPhotoAdapter();
    /**
     * One adapter serves all six drop-downs. showPopwindow swaps both its list and its click
     * listener each time it opens.
     */
    private GMSpnnerAdapter spnnerAdapter = new GMSpnnerAdapter();
    /**
     * Assigned anew on every getPhoto and getVideo call rather than once in onCreate.
     */
    RxPermissions rxPermissions;
    Context context;
    /**
     * These request codes pair each Matisse launch with its branch in onActivityResult.
     */
    int REQUEST_CODE_CHOOSE_PHOTO = 1001;
    int REQUEST_CODE_CHOOSE_VIDEO = 1002;
    int REQUEST_CODE_CHOOSE_ADDRESS = 1003;
    //视频截取图片的链接和视频的链接
    private String videoPhotoUrl = "";
    /**
     * Set only by a successful video upload. It holds the relative path the server returns, and
     * the player prefixes it with Api.getURL().
     */
    private String videoUrl = "";
    private PopupWindow popupWindow;
    private View view;
    private RecyclerView recyclerViewPopup;
    /**
     * Keeps the last picked video Uri across results. It is only overwritten when a video result
     * returns at least one item.
     */
    private Uri uriVideo;
    /**
     * Chosen type codes, kept as strings. For example, picking "10-20W" in the income list stores
     * "3". An empty string means nothing was picked.
     */
    private String typeLove = "", input = "", school = "", marriage = "", home = "", car = "";
    /**
     * Filled once by setData. Each bean's type, not its list position, becomes the stored code.
     */
    private List<PopupSpnnerBean> typeList = new ArrayList<>(), inputList = new ArrayList<>(),
            schoolList = new ArrayList<>(), marriageList = new ArrayList<>(),
            homeList = new ArrayList<>(), carList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_love);
        ButterKnife.bind(this);
        context = this;
        // throttleFirst lets the first click through and drops further clicks for 2 seconds, so
        // rapid taps call postMessage once per window.
        RxView.clicks(rbOk).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                postMessage();
            }
        });
        // setPopupwindow must run before any showPopwindow call, because it creates popupWindow
        // and recyclerViewPopup. aboutRantPhotoAdapter seeds the grid with its add tile.
        setData();
        setPopupwindow();
        aboutRantPhotoAdapter();
    }


    /**
     * Maps each drop-down to the index that showPopwindow uses. That index selects both the list
     * shown and the field written, so the three mappings must agree.
     */
    @OnClick({R.id.gms_theme_type, R.id.gms_love_classify, R.id.rb_add_photo, R.id.rb_add_video, R.id.gms_input,
            R.id.gms_student, R.id.gms_marriage, R.id.gms_car, R.id.gms_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.gms_love_classify:
                showPopwindow(gmsLoveClassify, 0);
                break;
            case R.id.gms_marriage:
                showPopwindow(gmsMarriage, 3);
                break;
            case R.id.gms_student:
                showPopwindow(gmsStudent, 2);
                break;
            case R.id.gms_input:
                showPopwindow(gmsInput, 1);
                break;
            case R.id.gms_car:
                showPopwindow(gmsCar, 5);
                break;
            case R.id.gms_home:
                showPopwindow(gmsHome, 4);
                break;
            case R.id.rb_add_photo:
                getPhoto();
                break;
            case R.id.rb_add_video:
                getVideo();
                break;
        }
    }


    //数据
    private void setData() {
        // Codes start at 1 in every list. This runs once from onCreate, and a second call would
        // append duplicate entries.
        typeList.add(new PopupSpnnerBean(1, "单身男"));
        typeList.add(new PopupSpnnerBean(2, "单身女"));
        inputList.add(new PopupSpnnerBean(1, "5W以下"));
        inputList.add(new PopupSpnnerBean(2, "5-10W"));
        inputList.add(new PopupSpnnerBean(3, "10-20W"));
        inputList.add(new PopupSpnnerBean(4, "20-30W"));
        inputList.add(new PopupSpnnerBean(5, "30-40W"));
        inputList.add(new PopupSpnnerBean(6, "40-50W"));
        inputList.add(new PopupSpnnerBean(7, "50-100w"));
        inputList.add(new PopupSpnnerBean(8, "100w以上"));
        schoolList.add(new PopupSpnnerBean(1, "专科"));
        schoolList.add(new PopupSpnnerBean(2, "本科"));
        schoolList.add(new PopupSpnnerBean(3, "硕士"));
        schoolList.add(new PopupSpnnerBean(4, "博士"));
        marriageList.add(new PopupSpnnerBean(1, "未结婚"));
        marriageList.add(new PopupSpnnerBean(2, "离异"));
        marriageList.add(new PopupSpnnerBean(3, "丧偶"));
        homeList.add(new PopupSpnnerBean(1, "暂无购房"));
        homeList.add(new PopupSpnnerBean(2, "与人合租"));
        homeList.add(new PopupSpnnerBean(3, "与父母同住"));
        homeList.add(new PopupSpnnerBean(4, "住朋友家"));
        homeList.add(new PopupSpnnerBean(5, "住单位房"));
        homeList.add(new PopupSpnnerBean(6, "需要时间购房"));
        homeList.add(new PopupSpnnerBean(7, "已购住房"));
        homeList.add(new PopupSpnnerBean(8, "已购房（有贷款）"));
        homeList.add(new PopupSpnnerBean(9, "已购房（无贷款）"));
        carList.add(new PopupSpnnerBean(1, "暂不购车"));
        carList.add(new PopupSpnnerBean(2, "已购车（经济型）"));
        carList.add(new PopupSpnnerBean(3, "已购车（中档型）"));
        carList.add(new PopupSpnnerBean(4, "已购车（豪华型）"));
    }


    //设置popupwindow的数据和点击处理
    private void showPopwindow(final GMSpnner spnner, final int type) {
        //设置popupwindow的适配器和宽度
        recyclerViewPopup.setAdapter(spnnerAdapter);
        // The dropdown takes the clicked spinner's width, so it lines up under it.
        popupWindow.setWidth(spnner.getWidth());
        //设置数据
        switch (type) {
            case 0:
                spnnerAdapter.setList(typeList);
                break;
            case 1:
                spnnerAdapter.setList(inputList);
                break;
            case 2:
                spnnerAdapter.setList(schoolList);
                break;
            case 3:
                spnnerAdapter.setList(marriageList);
                break;
            case 4:
                spnnerAdapter.setList(homeList);
                break;
            case 5:
                spnnerAdapter.setList(carList);
                break;
        }
        // popupWindow is created in onCreate, so this holds for every click after startup.
        if (popupWindow != null) {
            // The listener captures this call's type and spnner. The shared adapter therefore
            // writes to whichever field opened the popup last.
            spnnerAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    //拿到数据
                    switch (type) {
                        case 0:
                            // For example, tapping position 1 of typeList gives the bean with type
                            // 2, so typeLove becomes "2".
                            typeLove = String.valueOf(spnnerAdapter.getData().get(position).getType());
                            break;
                        case 1:
                            input = String.valueOf(spnnerAdapter.getData().get(position).getType());
                            break;
                        case 2:
                            school = String.valueOf(spnnerAdapter.getData().get(position).getType());
                            break;
                        case 3:
                            marriage = String.valueOf(spnnerAdapter.getData().get(position).getType());
                            break;
                        case 4:
                            home = String.valueOf(spnnerAdapter.getData().get(position).getType());
                            break;
                        case 5:
                            car = String.valueOf(spnnerAdapter.getData().get(position).getType());
                            break;
                    }
                    // Shows the chosen label on the spinner, while the code goes into the field
                    // above.
                    spnner.setTextTxt(spnnerAdapter.getData().get(position).getName());
                    popupWindow.dismiss();
                }
            });
            // Anchors the popup directly below the spinner view.
            popupWindow.showAsDropDown(spnner);
        }
    }

    //创建popupwindow
    private void setPopupwindow() {
        // Built once and reused. Being focusable and outside-touchable lets a tap outside close it
        // without a selection.
        popupWindow = new PopupWindow();
        // Inflated with no parent because the PopupWindow owns the view.
        view = LayoutInflater.from(context).inflate(R.layout.popup_rant_home_spnner, null);
        popupWindow.setContentView(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // showPopwindow sets this RecyclerView's adapter on every open.
        recyclerViewPopup = view.findViewById(R.id.recycler);
        recyclerViewPopup.setLayoutManager(new LinearLayoutManager(this));
    }

    //图片采集的Adapter设置
    private void aboutRantPhotoAdapter() {
        // Three-column grid of uploaded photos plus the add tile.
        recyclerPhoto.setLayoutManager(new GridLayoutManager(context, 3));
        //设置适配器
        recyclerPhoto.setAdapter(rantPhotoAdapter);
        // The empty string is the add tile. The item click listener treats it as the trigger to
        // pick photos.
        rantPhotoAdapter.addData("");
        rantPhotoAdapter.addChildClickViewIds(R.id.del_img);
        //点击删除图片
        rantPhotoAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, final int position) {
                //删除该图片 添加项放回最后
                rantPhotoAdapter.remove(rantPhotoAdapter.getItem(position));
                rantPhotoAdapter.remove("");
                rantPhotoAdapter.addData("");
            }
        });


        rantPhotoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Only a last item that is also the empty string counts as the add tile.
                if (position == rantPhotoAdapter.getData().size() - 1
                        && "".equals(rantPhotoAdapter.getData().get(position))) {
                    getPhoto();
                }
            }
        });
    }

    private void getPhoto() {
        // RxPermissions emits one Boolean that is true only when all three permissions are
        // granted.
        rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            //去图库拿取图片
                            Matisse.from((Activity) context)
                                    .choose(MimeType.ofImage())//图片
                                    .showSingleMediaType(true)
                                    .capture(true)
                                    .captureStrategy(new CaptureStrategy(true, "com.obveria.cityonhand.fileprovider"))
                                    .countable(true)
                                    .maxSelectable(10 - rantPhotoAdapter.getData().size())   //剩余可选择的张数
                                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                    .thumbnailScale(0.8f)
                                    .theme(R.style.Matisse_Zhihu)
                                    .imageEngine(new GlideEngine())
                                    .forResult(REQUEST_CODE_CHOOSE_PHOTO);


                        } else {
                            // Shown when any of the three permissions is refused.
                            Toast.makeText(context, "无权限", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    //视频获取
    private void getVideo() {
        // Same permission flow as getPhoto, but limited to a single video.
        rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            //去图库提取视频
                            Matisse.from((Activity) context)
                                    .choose(MimeType.ofVideo())
                                    .showSingleMediaType(true)
                                    .capture(true)
                                    .captureStrategy(new CaptureStrategy(true, "com.obveria.cityonhand.fileprovider"))
                                    .countable(true)
                                    .maxSelectable(1)   //最大可选择1个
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

    //接收选择的图片和视频
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results with any other request code, or not RESULT_OK, are ignored.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE_PHOTO && resultCode == RESULT_OK) {
            //选择的图片返回之后resultCode=RESULT_OK 和requestcode=REQUEST_CODE_CHOOSE_PHOTO
            for (int i = 0; i < Matisse.obtainResult(data).size(); i++) {
                try {
                    updataFile(Matisse.obtainResult(data).get(i), true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == REQUEST_CODE_CHOOSE_VIDEO && resultCode == RESULT_OK) {
            // When the result list is empty, uriVideo keeps any earlier pick, so the branch below
            // still runs with that earlier Uri.
            if (Matisse.obtainResult(data).size() != 0)
                uriVideo = Matisse.obtainResult(data).get(0);
            //判断是否有视频
            if (uriVideo != null) {
                //显示起来 占位图和发布按钮不要了
                ivAddVideo.setVisibility(View.INVISIBLE);
                // The view swaps to the player before the upload finishes. The player gets its
                // source only in the upload success callback.
                rbAddVideo.setVisibility(View.INVISIBLE);
                videoPlayer.setVisibility(View.VISIBLE);
                //显示删除按钮
                delImg.setVisibility(View.VISIBLE);
                try {
                    updataFile(uriVideo, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    //----------------------------------------------上传文件---------------------------------------------------------------------------------------
    //上传图片或视频
    private void updataFile(final Uri uri, final boolean isphoto) throws Exception {
        // Each exit through the callbacks below dismisses this dialog.
        PRogDialog.showProgressDialog(context, "文件上传中...");
        // UriTool turns the content Uri into a file path. If it fails, the exception goes to
        // onActivityResult, which prints it.
        File file = new File(UriTool.getFilePathByUri(context, uri));
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        //封装
        if (isphoto) {
            // Photos go as part "picture" typed image/jpg, and videos as part "video" typed
            // application/octet-stream. Both go to the same endpoint.
            RequestBody body = RequestBody.create(MediaType.parse("image/jpg"), file);
            builder.addFormDataPart("picture", file.getName(), body);
        } else {
            RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
            builder.addFormDataPart("video", file.getName(), body);
        }
        // The JSON reply is read by key "pic" for photos or "video" for videos. Callbacks update
        // views directly.
        MyOkHttp.getInstance().postNewFile(context, Api.getURL() + "action/ac_house/uploadpic", builder.build(), new MyOkHttp.CallBackFile() {
            @Override
            public void success(Object data) {
                if (isphoto) {
                    //拿到图片的url 添加
                    String url = FastJsonUtils.getStr(data.toString(), "pic");
                    // The tile is removed before the URL is appended and re-added only while fewer
                    // than 9 items remain. For example, [a, b, ""] becomes [a, b, c, ""], and
                    // eight URLs plus a ninth leave no tile.
                    rantPhotoAdapter.remove("");
                    rantPhotoAdapter.getData().size();
                    rantPhotoAdapter.addData(url);
                    //item的数目不超过时 下次可以继续添加图片
                    if (rantPhotoAdapter.getData().size() < 9) {
                        rantPhotoAdapter.addData("");
                    }
                    //添加的按钮的显示和隐藏
                    showAddButton();
                } else {
                    //上传成功的视频url
                    String url = FastJsonUtils.getStr(data.toString(), "video");
                    // The stored path is relative, so the player and the frame grab both prefix
                    // Api.getURL().
                    videoPlayer.setUp(Api.getURL() + url, true, "");
                    videoUrl = url;
                    //设置视频的封面图
                    ImageView imageView = new ImageView(context);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setImageBitmap(VideoToll.getNetVideoBitmap(Api.getURL() + url));
                    videoPlayer.setThumbImageView(imageView);
                    //隐藏返回键和全屏键
                    videoPlayer.getBackButton().setVisibility(View.GONE);
                    videoPlayer.getFullscreenButton().setVisibility(View.GONE);
                    //上传bitmap 图片 视频截取的图片
                    PRogDialog.ProgressDialogDismiss();
                    // Fetches the frame again from the network and hands it to postVideoBitmap.
                    postVideoBitmap(VideoToll.getNetVideoBitmap(Api.getURL() + url));
                    return;
                }
                // Only the photo branch reaches this dismiss.
                PRogDialog.ProgressDialogDismiss();
            }

            @Override
            public void fail(String code, String msg) {
                // On failure the dialog closes and nothing else changes: no photo is added and
                // videoUrl keeps its value.
                PRogDialog.ProgressDialogDismiss();
            }
        });

    }

    //添加图片按钮显示处理
    private void showAddButton() {
        // Size includes the add tile, so it reaches 0 only when the adapter is completely empty.
        // For example, one photo plus the tile gives size 2, which takes the second branch and
        // hides both add controls.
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


    //把bitmap转file
    public File getFile(Bitmap bitmap) {
        // Compresses to JPEG at quality 50 in memory, then copies the bytes to temp.jpg at the
        // external storage root. The same path is reused, and FileOutputStream truncates the file
        // on each call.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        File file = new File(Environment.getExternalStorageDirectory() + "/temp.jpg");
        try {
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);
            InputStream is = new ByteArrayInputStream(baos.toByteArray());
            int len = 0;
            //创建每次读取的byte数组，
            byte[] buf = new byte[1024 * 100];
            while ((len = is.read(buf)) != -1) {
                //每次读取后将buf中的内容，写入文件
                fos.write(buf, 0, len);
            }
            fos.close();
            return file;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception gives null, which postVideoBitmap checks before uploading.
        return null;
    }

    //上传bitmap
    private void postVideoBitmap(Bitmap bitmap) {
        // A null file ends the call before any dialog is shown.
        File file = getFile(bitmap);
        if (file == null) {
            return;
        }
        PRogDialog.showProgressDialog(context, "文件上传中...");
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        RequestBody body = RequestBody.create(MediaType.parse("image/jpg"), file);
        // The cover goes as a "picture" part to the same endpoint as the grid photos, so the reply
        // again carries key "pic".
        builder.addFormDataPart("picture", file.getName(), body);
        MyOkHttp.getInstance().postNewFile(context, Api.getURL() + "action/ac_house/uploadpic", builder.build(), new MyOkHttp.CallBackFile() {
            @Override
            public void success(Object data) {
                //视频截取图片的url
                videoPhotoUrl = FastJsonUtils.getStr(data.toString(), "pic");
                PRogDialog.ProgressDialogDismiss();
            }

            @Override
            public void fail(String code, String msg) {
                PRogDialog.ProgressDialogDismiss();
            }
        });
    }

    /**
     * Called from the throttled rbOk subscription in onCreate, at most once per 2-second window.
     */
    private void postMessage() {
    }

}
