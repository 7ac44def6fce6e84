/*
 * Shows the logged-in user's profile from CityOnHandApplication.UserPF, opens an editor screen for
 * each field, and handles avatar upload, space cover image upload or removal, and logout. onResume
 * refills the text fields and avatar from stored values and calls getLabel, which fetches label
 * icons and draws them; onPause clears them again. For the avatar, createPopWindows asks for
 * storage and camera permission and opens the Matisse picker; onActivityResult sends the chosen
 * file to UCrop at 1:1, and the crop goes to showImage for a multipart upload. For the cover,
 * createPopWindowstwo starts the camera or gallery, the image is cropped at 2:1, and kongJian with
 * kongJianFM upload it. Logout, from the button or from an EventBus MyEvent, clears the stored
 * login state and opens LoginActivity.
 */
package com.obveria.cityonhand.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.Media;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import cn.fenrilio.android.widget.util.ToastUtil;

import com.android.widget.image.RoundImageView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.base.BasePictureActivity;
import com.obveria.cityonhand.base.MyOkHttp;
import com.obveria.cityonhand.entity.LableEntity;
import com.obveria.cityonhand.network.Api;
import com.obveria.cityonhand.network.FastJsonUtils;
import com.obveria.cityonhand.socket.SocketManager;
import com.obveria.cityonhand.utils.GifSizeFilter;
import com.obveria.cityonhand.utils.JPushUtil;
import com.obveria.cityonhand.utils.MyEvent;
import com.obveria.cityonhand.utils.MyGlide;
import com.obveria.cityonhand.widget.PRogDialog;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.functions.Consumer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

public class MyInfoActivity extends BasePictureActivity implements View.OnClickListener {
    private static final int REQUEST_CODE_PICK_IMAGE = 0;
    /**
     * Camera capture for the cover image. Its result arrives as a thumbnail bitmap that
     * onActivityResult stores in MediaStore before cropping.
     */
    private static final int REQUEST_CODE_CAPTURE_CAMEIA = 1;
    /**
     * Matisse picker result. The first chosen path is cropped at 1:1 under request code 10000.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;
    /**
     * System crop result for the avatar. onActivityResult uploads the file at userImageUri.
     */
    private static final int RESIZE_REQUEST_CODE = 2;
    private static final String TAG = "post";
    /**
     * Container for the label icons. It is looked up on each successful getLabel response and
     * emptied in onPause, so it stays null until the first response.
     */
    private LinearLayout vp;
    private static final int RESIZE_REQUEST_CODE_KONG = 5;
    private RelativeLayout mPicLaytou, myinfo_kongjian_layout;//头像布局
    private RelativeLayout mNickNameLayout;//昵称布局
    private RelativeLayout mSexLayout;//性别布局
    private RelativeLayout mLableLayout;//标签布局
    private RelativeLayout mCloudLayout;//录音布局
    private RelativeLayout mUpdatePwdLayout;//修改密码布局
    private RelativeLayout mAddressLayout;//地址布局
    private RelativeLayout mPhoneLayout;//手机布局
    private CircleImageView mPic;
    private TextView mNickName;
    private TextView mSex;
    private TextView mAddress;
    private TextView mPhone;
    private Button mLogoutBtn;
    /**
     * Used as the Context for dialogs, Glide and toasts. onCreate assigns the same instance again.
     */
    private Context mContext = this;
    /**
     * Gallery pick for the cover image. Its data URI goes straight to UCrop at 2:1 under request
     * code 69.
     */
    private static final int REQUEST_CODE_CAPTURE_CAMEIA_KONG = 4;
    /**
     * Output URIs set by reSizeImage and reSizeImageKong. Both point to small.jpg at the external
     * storage root, so the two crops write the same file.
     */
    private Uri userImageUriKong;
    private Uri userImageUri;

    private String picUrl;


    /**
     * Registers with EventBus so onEvent can receive logout messages; onDestroy unregisters.
     * initView must run before initLis, because initLis attaches this activity as the click
     * listener of the views that initView looks up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_myinfo);
        mContext = this;
        initView();
        initInfo();
        initLis();
    }

    private ProgressDialog dialog;
    /**
     * Label entries shown in image_group. It is replaced only when a response holds at least one
     * entry, and onPause empties it.
     */
    private List<LableEntity> list = new ArrayList<>();

    /**
     * Posts the user id to my_label and, on success, rebuilds image_group with one RoundImageView
     * per entry in list. A null or empty response leaves list unchanged. Since onPause empties
     * list, such a response shows no icons after the screen returns. Failures are ignored.
     */
    private void getLabel() {
        FormBody body = new FormBody.Builder()
                .add("u_id", CityOnHandApplication.UserPF.readUserId())
                .build();
        MyOkHttp.getInstance().post(this, Api.getURL()+"action/ac_user/my_label", body, new MyOkHttp.CallBack() {
            @Override
            public void success(Object o) {
                List<LableEntity> list_temp = FastJsonUtils.getObjectsList(o.toString(), LableEntity.class);
                if (list_temp != null) {
                    if (list_temp.size() > 0) {
                        list.clear();
                        list.addAll(list_temp);
                    }
                }
                vp = (LinearLayout) findViewById(R.id.image_group);
                vp.removeAllViews();
                for (int i = 0; i < list.size(); i++) {
                    RoundImageView imageView = new RoundImageView(mContext);
                    // Sizes are raw pixels, not dp. Each icon is 60x60 px with a 5 px left margin,
                    // so three labels take 3 * (60 + 5) = 195 px.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(60, 60);
                    params.setMargins(5, 0, 0, 0);
                    imageView.setLayoutParams(params);
                    MyGlide.loadImageUrl(mContext, list.get(i).getLabel_pic(), imageView,
                            R.drawable.ic_stub, R.drawable.ic_stub);
                    vp.addView(imageView);
                }
            }

            @Override
            public void fail(String errorStr, String errorCode) {

            }
        });
    }


    private void initView() {
        mPicLaytou = (RelativeLayout) findViewById(R.id.myinfo_pic_layout);
        mNickNameLayout = (RelativeLayout) findViewById(R.id.myinfo_nickname_layout);
        mSexLayout = (RelativeLayout) findViewById(R.id.myinfo_sex_layout);
        mAddressLayout = (RelativeLayout) findViewById(R.id.myinfo_address_layout);
        mPhoneLayout = (RelativeLayout) findViewById(R.id.myinfo_phone_layout);
        mLableLayout = (RelativeLayout) findViewById(R.id.myinfo_lable_layout);
        mCloudLayout = (RelativeLayout) findViewById(R.id.myinfo_cloud_layout);
        mUpdatePwdLayout = (RelativeLayout) findViewById(R.id.myinfo_updatepwd_layout);
        myinfo_kongjian_layout = (RelativeLayout) findViewById(R.id.myinfo_kongjian_layout);
        mPic = (CircleImageView) findViewById(R.id.myinfo_pic);
        mNickName = (TextView) findViewById(R.id.myinfo_nickname);
        mSex = (TextView) findViewById(R.id.myinfo_sex);
        mAddress = (TextView) findViewById(R.id.myinfo_address);
        mPhone = (TextView) findViewById(R.id.myinfo_phone);
        mLogoutBtn = (Button) findViewById(R.id.myinfo_logout_btn);

    }

    /**
     * Both calls come from BasePictureActivity. The header gets the R.string.my text.
     */
    private void initInfo() {
        bindExit();
        setHeadName(R.string.my);


    }

    private void initLis() {
        mLogoutBtn.setOnClickListener(this);
        mNickNameLayout.setOnClickListener(this);
        mSexLayout.setOnClickListener(this);
        mAddressLayout.setOnClickListener(this);
        mCloudLayout.setOnClickListener(this);
        mPicLaytou.setOnClickListener(this);
        mLableLayout.setOnClickListener(this);
        mUpdatePwdLayout.setOnClickListener(this);
        myinfo_kongjian_layout.setOnClickListener(this);
    }

    /**
     * Reloads every displayed field from UserPF each time the screen comes back. This way, values
     * saved by the editor screens, and the user_pic stored after an avatar upload, appear here. A
     * null or empty stored image keeps the current drawable.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String pic_temp = CityOnHandApplication.UserPF.readUserImg();
        if (pic_temp != null) {
            if (!"".equals(pic_temp)) {
                MyGlide.loadImageUrl(mContext, pic_temp, mPic, R.drawable.ic_stub, R.drawable.ic_stub);
            }
        }
        mNickName.setText(CityOnHandApplication.UserPF.readUserNickName());
        // A stored sex of "0" displays "女". Any other value, including an empty string, displays
        // "男". A null value would throw here.
        mSex.setText(CityOnHandApplication.UserPF.readUserSex().equals("0") ? "女" : "男");
        mAddress.setText(CityOnHandApplication.UserPF.readAddress());
        mPhone.setText(CityOnHandApplication.UserPF.readUserPhone());
        getLabel();
    }

    /**
     * Dispatches by view id. Every row except the avatar, cover and logout simply starts its
     * editor activity, and onResume picks up the saved change.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.myinfo_logout_btn:
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                final ProgressDialog pd = new ProgressDialog(this);
                pd.setMessage(getResources().getString(R.string.Are_logged_out));
                pd.setCanceledOnTouchOutside(false);
                builder.setTitle("提示")
                        .setMessage("您确定注销登录？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                MainActivity.getMsgNums(0);
                                pd.show();

                                // Must run before saveUid("") below, because it reads the uid. The
                                // stored uid has to be a decimal integer, or Integer.parseInt
                                // throws NumberFormatException.
                                JPushUtil.deleteAlias(MyInfoActivity.this, Integer.parseInt(CityOnHandApplication.UserPF.readUid()));

                                // Resets the login markers. The user id becomes "0" rather than
                                // empty; the image, real name, password and id fields become empty
                                // strings.
                                CityOnHandApplication.UserPF.saveIsLogin(false);
                                CityOnHandApplication.UserPF.saveUserId("0");
                                CityOnHandApplication.UserPF.saveUserImg("");
                                CityOnHandApplication.UserPF.saveUserRealName("");
                                CityOnHandApplication.UserPF.savePassWord("");
                                CityOnHandApplication.UserPF.saveMUserId("");
                                CityOnHandApplication.UserPF.saveUid("");
                                // Closes the SocketManager connection before returning to login.
                                SocketManager.getInstance().disConnect();
                                // Writes the same stored values again, then dismisses the progress
                                // dialog, starts LoginActivity and finishes this screen. Because
                                // of finish, pressing back from login does not return here.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        CityOnHandApplication.UserPF.saveIsLogin(false);
                                        CityOnHandApplication.UserPF.saveUserId("0");
                                        CityOnHandApplication.UserPF.saveUserImg("");
                                        CityOnHandApplication.UserPF.saveUserRealName("");
                                        CityOnHandApplication.UserPF.savePassWord("");
                                        CityOnHandApplication.UserPF.saveMUserId("");
                                        CityOnHandApplication.UserPF.saveUid("");
                                        pd.dismiss();
                                        Intent i = new Intent(MyInfoActivity.this, LoginActivity.class);
                                        startActivity(i);
                                        finish();
                                    }
                                });
                            }
                        }).setNegativeButton("取消", null);
                builder.create().show();
                break;
            case R.id.myinfo_nickname_layout:
                Intent i_nickname = new Intent(mContext, UpdateNNameActivity.class);

                startActivity(i_nickname);

                break;
            case R.id.myinfo_sex_layout:
                Intent i_sex = new Intent(mContext, UpdateSexActivity.class);
                startActivity(i_sex);
                break;
            case R.id.myinfo_address_layout:
                Intent i_address = new Intent(mContext, UpdateAddressActivity.class);
                startActivity(i_address);
                break;
            case R.id.myinfo_cloud_layout:
                Intent i_cloud = new Intent(mContext, RecordVoiceActivity.class);
                startActivity(i_cloud);
                break;
            case R.id.myinfo_pic_layout:
                createPopWindows();
                break;
            case R.id.myinfo_lable_layout:
                Intent i_lable = new Intent(mContext, UpdateLabelActivity.class);
                startActivity(i_lable);
                break;
            case R.id.myinfo_updatepwd_layout:
                Intent i_updatepwd = new Intent(mContext, UpdatePwdActivity.class);
                startActivity(i_updatepwd);
                break;
            // Cover options: index 0 opens the camera or gallery chooser. Index 1 asks the server
            // to delete the cover image, using the stored user id and session key.
            case R.id.myinfo_kongjian_layout:
                AlertDialog.Builder builder_kong = new AlertDialog.Builder(mContext);
                builder_kong.setTitle("空间封面图");
                String[] stringItems = {"上传空间封面图", "取消空间封面图"};
                builder_kong.setItems(stringItems, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {
                        if (item == 0) {
                            createPopWindowstwo();
                        } else if (item == 1) {
                            postQuXiaoKongJian(MyInfoActivity.this, CityOnHandApplication.UserPF.readUserId(), CityOnHandApplication.UserPF.readSessionKey());
                        }
                    }
                });
                builder_kong.setNegativeButton("取消", null);
                builder_kong.show();
                break;
        }
    }

    /**
     * Empties the label row and list whenever the screen leaves the foreground, and getLabel in
     * onResume rebuilds them. vp is null until the first label response, so there is nothing to
     * clear before that.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Log.d("MyInfoActivity", "onPause-------");
        if (vp != null) {
            vp.removeAllViews();
            list.clear();
        }
    }

    /**
     * Encodes the bitmap as PNG. PNG is lossless, so the quality argument of 100 is ignored and
     * the bytes hold the full image.
     */
    public byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }


    /**
     * A cancelled result exits early. Two separate if-chains follow. All request codes differ, so
     * for a given result at most one branch runs across both chains.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        Bitmap photo;
        if (resultCode == RESULT_OK) {//正常结果
            if (requestCode == REQUEST_CODE_CHOOSE) {
                Matisse.obtainResult(data);
                startUCrop(this, Uri.parse("file://" + Matisse.obtainPathResult(data).get(0)), 10000, 1, 1);    //切割
            } else if (requestCode == RESIZE_REQUEST_CODE) {
                showImage(userImageUri);
            }
            if (requestCode == REQUEST_CODE_CAPTURE_CAMEIA_KONG) {//空间
                // Gallery image for the cover: cropped at 2:1 with result code 69.
                startUCrop(this, data.getData(), 69, 2, 1);
            } else if (requestCode == REQUEST_CODE_CAPTURE_CAMEIA) {
                // Only the case with no data URI is handled here. The camera thumbnail in extras
                // "data" is saved into MediaStore to get a URI that UCrop can read, and is then
                // cropped at 2:1. A null bitmap, a failed insert or missing extras shows "Error".
                if (data.getData() == null) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        photo = (Bitmap) extras.get("data");
                        String url = photo == null ? null : MediaStore.Images.Media.insertImage(getContentResolver(), photo, null, null);    //保存位图
                        if (url != null) {
                            startUCrop(this, Uri.parse(url), 69, 2, 1);
                        } else {
                            Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_SHORT).show();
                    }
                }

            } else if (requestCode == RESIZE_REQUEST_CODE_KONG) {//空间封面裁
            } else if (requestCode == 69) {
                if (resultCode == Activity.RESULT_OK) {
                    // The UCrop output for the cover goes to kongJian, which uploads it.
                    kongJian(UCrop.getOutput(data));   //空间封面上传
                }
            } else if (requestCode == 10000) {
                // The UCrop output for the avatar (code 10000) goes to showImage for upload.
                showImage(UCrop.getOutput(data));   //头像上传
            }
        }
    }


    /**
     * Kept in a field so the popup's own click listener can dismiss it before acting.
     */
    private SelectPicPopupWindow menuWindow;

    /**
     * Requests storage and camera permissions through RxPermissions. The Boolean is true only when
     * all three are granted; the Matisse picker then opens for one image, with camera capture
     * allowed and the file provider authority used for captured photos. Denial shows a toast. The
     * picker result returns to onActivityResult with code 23.
     */
    private void createPopWindows() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        if (aBoolean) {
                            // 5 * Filter.K * Filter.K is 5 * 1024 * 1024 = 5,242,880 bytes, passed
                            // to GifSizeFilter as its size argument along with 320 and 320.
                            Matisse.from(MyInfoActivity.this)
                                    .choose(MimeType.ofImage(), false)
                                    .capture(true)
                                    .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                                    .captureStrategy(new CaptureStrategy(true, "com.obveria.cityonhand.fileprovider"))
                                    .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                                    .restrictOrientation(SCREEN_ORIENTATION_UNSPECIFIED)
                                    .thumbnailScale(0.85f)
                                    .imageEngine(new GlideEngine())
                                    .forResult(REQUEST_CODE_CHOOSE);
                        } else {
                            // 拒绝授权做一些处理
                            Toast.makeText(CityOnHandApplication.getInstance(), "无权限", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    /**
     * Shows SelectPicPopupWindow at the bottom center, anchored on mPic. Take photo starts
     * ACTION_IMAGE_CAPTURE with code 1, and only while external storage is mounted. Pick photo
     * opens the image gallery with code 4. Both results continue in onActivityResult to a 2:1
     * crop.
     */
    private void createPopWindowstwo() {
        menuWindow = new SelectPicPopupWindow(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuWindow.dismiss();
                switch (v.getId()) {
                    case R.id.takePhotoBtn:
                        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            startActivityForResult(intent, REQUEST_CODE_CAPTURE_CAMEIA);
                        } else {
                            Toast.makeText(getApplicationContext(), "请确认已经插入SD卡", Toast.LENGTH_LONG).show();
                        }
                        break;
                    case R.id.pickPhotoBtn:
                        Intent intent1 = new Intent(Intent.ACTION_PICK, Media.EXTERNAL_CONTENT_URI);
                        intent1.setDataAndType(Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(intent1, REQUEST_CODE_CAPTURE_CAMEIA_KONG);
                        break;
                    default:
                        break;
                }

            }
        });

        menuWindow.showAtLocation(mPic, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Asks a system crop activity for an 800x800 square written to small.jpg at the external
     * storage root. The result (code 2) is uploaded by showImage from userImageUri.
     */
    private void reSizeImage(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 800);
        intent.putExtra("aspectY", 800);
        intent.putExtra("outputX", 800);
        intent.putExtra("outputY", 800);
        userImageUri = Uri.parse("file://" + Environment.getExternalStorageDirectory().getPath() + "/small.jpg");// 保存路径在SD卡的根目录，用Intent的extra带出，小图片文件名为small.jpg
        intent.putExtra(MediaStore.EXTRA_OUTPUT, userImageUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, RESIZE_REQUEST_CODE);
    }

    /**
     * System crop at 2:1 with a 720x360 output. return-data false means the image is written to
     * userImageUriKong instead of being returned in the Intent. The result code is 5.
     */
    private void reSizeImageKong(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 2);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 720);
        intent.putExtra("outputY", 360);
        intent.putExtra("noFaceDetection", true); // no face detection
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);//返回值为true表示返回的是Bitmap
        userImageUriKong = Uri.parse("file://" + Environment.getExternalStorageDirectory().getPath() + "/small.jpg");// 保存路径在SD卡的根目录，用Intent的extra带出，小图片文件名为small.jpg
        intent.putExtra(MediaStore.EXTRA_OUTPUT, userImageUriKong);
        intent.putExtra("outputFormat", "JPEG");
        startActivityForResult(intent, RESIZE_REQUEST_CODE_KONG);
    }

    private void kongJian(Uri uri) {
        try {
            Bitmap photo = null;
            SharedPreferences settings = getSharedPreferences("image", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("imageUri", uri.toString());
            editor.commit();
            photo = MediaStore.Images.Media.getBitmap(
                    mContext.getContentResolver(), uri);
            convertIconToString(photo);
            String path = uri.toString();
            path = path.substring(7, path.length());
            PRogDialog.showProgressDialog(mContext, "空间封面上传中...");
            Log.e("====99===", CityOnHandApplication.UserPF.readUserName());
            kongJianFM(path);
        } catch (IOException e) {
            Toast.makeText(mContext, "头像设置失败", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * 封装String Base64 流
     *
     * @param bitmap
     * @return
     */
    public static String convertIconToString(Bitmap bitmap) {
        // PNG ignores the quality of 0, so the encoding is lossless. Base64.DEFAULT inserts line
        // breaks into the encoded text.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, baos);
        byte[] appicon = baos.toByteArray();// 转为byte数组
        return Base64.encodeToString(appicon, Base64.DEFAULT);
    }

    private void showImage(Uri imageUri) {
        // 保存图片并上传....
        SharedPreferences settings = getSharedPreferences("image", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("imageUri", imageUri.toString());
        editor.commit();
        String path = imageUri.toString();
        // The same 7-character strip as in kongJian. It also fits userImageUri from reSizeImage,
        // which is a file URI.
        path = path.substring(7, path.length());
        PRogDialog.showProgressDialog(this, "头像上传中...");
        File file = new File(path);
        MediaType MEDIA_TYPE_JPG = MediaType.parse("image/jpg");
        RequestBody body = RequestBody.create(MEDIA_TYPE_JPG, file);
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("u_id", CityOnHandApplication.UserPF.readUserId())
                .addFormDataPart("session_key", CityOnHandApplication.UserPF.readSessionKey())
                .addFormDataPart("pic", file.getName(), body)
                .addFormDataPart("user_name", CityOnHandApplication.UserPF.readUserName())
                .addFormDataPart("appkey", "YOUR_APP_KEY")
                .addFormDataPart("secretKey", "YOUR_SECRET_KEY")
                .build();
        MyOkHttp.getInstance().postFile(this, Api.getURL()+"action/ac_user/yz_upload_pic", requestBody, new MyOkHttp.CallBackFile() {
            @Override
            public void success(Object o) {
                String s = o.toString().trim();
                String pic = FastJsonUtils.getStr(s, "user_pic");
                CityOnHandApplication.UserPF.saveUserImg(pic);
                PRogDialog.ProgressDialogDismiss();
            }

            @Override
            public void fail(String errorStr, String errorCode) {
                PRogDialog.ProgressDialogDismiss();
            }
        });
    }

    public static String getRealFilePath(final Context context, final Uri uri) {
        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                // Closed whether or not a row was found.
                cursor.close();
            }
        }
        return data;
    }

    /**
     * Creates the public Pictures directory if needed and names the destination <current
     * millis>.jpg, so each crop writes a new file. UCrop opens with the given aspect ratio and
     * reports back to onActivityResult under requestCode. Returns the destination path.
     */
    private String startUCrop(Activity activity, Uri sourceUri, int requestCode, float ax, float ay) {
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!file.exists()) {
            file.mkdirs();
        }
        file = new File(file, System.currentTimeMillis() + ".jpg");
        String uri = file.getAbsolutePath();//获取裁剪图片的地址
        UCrop.of(sourceUri, Uri.fromFile(file))
                /**
                 * 设置裁剪控制参数
                 */
                .withOptions(getOptions(activity))
                /**
                 * 裁剪比例
                 */
                .withAspectRatio(ax, ay)
                .start(activity, requestCode); //这里是请求码
        return uri;
    }

    /**
     * The crop frame is fixed (free-style off) and the bottom controls are hidden, so the user
     * cannot change the ratio set by withAspectRatio. The toolbar and status bar use
     * R.color.black.
     */
    private UCrop.Options getOptions(Activity activity) {
        UCrop.Options options = new UCrop.Options();
        /**
         * 设置裁剪手势
         */
        options.setAllowedGestures(UCropActivity.NONE, UCropActivity.NONE, UCropActivity.ALL);
        /**
         * 是否隐藏底部容器，默认显示
         */
        options.setHideBottomControls(true);
        /**
         * UCropActivity 控件颜色
         */
        options.setToolbarColor(ActivityCompat.getColor(activity, R.color.black));
        /**
         * 状态栏颜色
         */
        options.setStatusBarColor(ActivityCompat.getColor(activity, R.color.black));
        /**
         * 是否能调整裁剪框
         */
        options.setFreeStyleCropEnabled(false);
        return options;
    }

    /**
     * Posts the user id and session key to del_user_space_img. Both callbacks are empty, so the
     * user gets no confirmation either way.
     */
    public void postQuXiaoKongJian(Context context, String u_id, String s) {
        FormBody body = new FormBody.Builder()
                .add("u_id", u_id)
                .add("session_key", s)
                .build();
        MyOkHttp.getInstance().post(context, Api.getURL()+"action/ac_base/del_user_space_img", body, new MyOkHttp.CallBack() {
            @Override
            public void success(Object o) {

            }

            @Override
            public void fail(String errorStr, String errorCode) {

            }
        });
    }

    /**
     * Multipart upload of the cover file as "pic", with the user id and session key, to
     * user_space_img. Both callbacks dismiss the progress dialog opened by kongJian and show a
     * result toast.
     */
    public void kongJianFM(String path) {
        File file = new File(path);
        MediaType MEDIA_TYPE_JPG = MediaType.parse("image/jpg");
        RequestBody body = RequestBody.create(MEDIA_TYPE_JPG, file);
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("u_id", CityOnHandApplication.UserPF.readUserId())
                .addFormDataPart("session_key", CityOnHandApplication.UserPF.readSessionKey())
                .addFormDataPart("pic", file.getName(), body)
                .build();
        MyOkHttp.getInstance().postFile(this, Api.getURL()+"action/ac_base/user_space_img", requestBody, new MyOkHttp.CallBackFile() {
            @Override
            public void success(Object o) {
                ToastUtil.Show(mContext, "空间封面上传成功");
                PRogDialog.ProgressDialogDismiss();
            }

            @Override
            public void fail(String errorStr, String errorCode) {
                PRogDialog.ProgressDialogDismiss();
                ToastUtil.Show(mContext, "空间封面上传失败");
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers MyEvent here by its onEvent method-name convention, on the posting thread,
     * so navigation goes through runOnUiThread. Only the "退出登录" message is handled. It clears the
     * login flag, user id and image, but not the password and uid fields that the logout button
     * clears, then opens LoginActivity and finishes.
     */
    public void onEvent(MyEvent event) {
        if (TextUtils.equals("退出登录", event.getmMsg())) {

            CityOnHandApplication.UserPF.saveIsLogin(false);
            CityOnHandApplication.UserPF.saveUserId("0");
            CityOnHandApplication.UserPF.saveUserImg("");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent i = new Intent(MyInfoActivity.this, LoginActivity.class);
                    startActivity(i);
                    finish();
                }
            });
        }
    }
}
