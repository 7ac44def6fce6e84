/*
 * Lets the user view and change a stored qualification record made of a type, a name, a number and
 * a front and back image. On startup obtain_mes fetches the current record, fills the form, shows
 * the remote images and, on a background thread, downloads copies to local files so that an
 * unchanged record can be uploaded again. The user may switch the spinner category, pick
 * replacement images through Matisse (returned in onActivityResult) and submit. Submission goes
 * through obtain_add as a multipart upload. The fields type, tongyi, zhengmian and fanmian carry
 * state between these callbacks, and the spinner listener needs type to be set by obtain_mes
 * first.
 */
package com.obveria.cityonhand.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.base.BaseActivity;
import com.obveria.cityonhand.base.MyOkHttp;
import com.obveria.cityonhand.network.Api;
import com.obveria.cityonhand.network.FastJsonUtils;
import com.obveria.cityonhand.utils.GifSizeFilter;
import com.obveria.cityonhand.utils.MyEvent;
import com.obveria.cityonhand.widget.PRogDialog;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.angmarch.views.NiceSpinner;

public class ModifyZiZhiActivity extends BaseActivity {
    @BindView(R.id.window_head_left_image)
    ImageView window_head_left_image;
    @BindView(R.id.window_head_name)
    TextView windowHeadName;
    @BindView(R.id.add_zizhi_tongyi)
    CheckBox addZizhiTongyi;
    @BindView(R.id.add_zizhi_spinner)
    NiceSpinner addZizhiSpinner;
    @BindView(R.id.add_zizhi_name)
    TextView addZizhiName;
    @BindView(R.id.add_zizhi_num)
    TextView addZizhiNum;
    @BindView(R.id.add_zizhi_zhengjian)
    TextView addZizhiZhengjian;
    @BindView(R.id.add_zizhi_name_et)
    EditText addZizhiNameEt;
    @BindView(R.id.add_zizhi_num_et)
    EditText addZizhiNumEt;
    @BindView(R.id.zhengjian_zheng_iv)
    ImageView zhengjianZhengIv;
    @BindView(R.id.zhengjian_fan_iv)
    ImageView zhengjianFanIv;
    /**
     * Raw Qualification_type from the server, written only in obtain_mes's success callback; "1"
     * means the spinner was filled from dataset, any other value means datasets.
     */
    private String type;
    /**
     * Request codes tell onActivityResult which image view a Matisse result belongs to; they only
     * need to differ from each other.
     */
    private static final int REQUEST_CODE_CHOOSE_FIRST = 23;
    private static final int REQUEST_CODE_CHOOSE_SECOND = 24;
    /**
     * Same two entries in opposite orders, so the server's current category is the first item;
     * spinner positions index whichever list obtain_mes attached, e.g. type "2" and position 0
     * give datasets.get(0), which is "企业".
     */
    private List<String> dataset = new LinkedList<>(Arrays.asList("个人", "企业"));
    private List<String> datasets = new LinkedList<>(Arrays.asList("企业", "个人"));
    /**
     * Mirrors the agreement checkbox; submission stops with a toast while this is false.
     */
    private boolean tongyi = false;
    /**
     * Local file paths of the front and back images that obtain_add will upload; empty or null
     * means no usable image, and submit refuses in that case.
     */
    private String zhengmian = "";
    private String fanmian = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_zi_zhi);
        ButterKnife.bind(this);
        // Views must be bound before initView touches them; initData only starts an asynchronous
        // request, so the form is filled later.
        initView();
        initData();
        initLis();
    }

    private void initView() {
        windowHeadName.setText("修改资质文件");
        window_head_left_image.setImageResource(R.drawable.head_return_btn);
        addZizhiSpinner.setBackgroundResource(R.drawable.adverting_edit_shape);

    }

    private void initData() {
        obtain_mes();
    }

    private void initLis() {
        addZizhiSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Switching category swaps both image views to placeholders, so the stored paths
                // are cleared to force new picks before submit will accept the form.
                zhengmian = "";
                fanmian = "";
                // Picks the list that matches the one attached in obtain_mes, so the position maps
                // to the label actually shown.
                if (type.equals("1")) {
                    if (dataset.get(position).equals("个人")) {
                        SpannableString nameStr = new SpannableString("请输入姓名");
                        SpannableString numStr = new SpannableString("请输入身份证号");
                        addZizhiNameEt.setHint(nameStr);
                        addZizhiNumEt.setHint(numStr);
                        addZizhiZhengjian.setText("身份证照片:");
                        addZizhiName.setText("姓名:");
                        addZizhiNum.setText("身份证号:");
                        zhengjianZhengIv.setImageDrawable(getResources().getDrawable(R.drawable.shenfen_zheng));
                        zhengjianFanIv.setImageDrawable(getResources().getDrawable(R.drawable.shenfen_fan));
                    } else if (dataset.get(position).equals("企业")) {
                        SpannableString nameStr = new SpannableString("请输入法人姓名");
                        SpannableString numStr = new SpannableString("请输入法人身份证号");
                        addZizhiNameEt.setHint(nameStr);
                        addZizhiNumEt.setHint(numStr);
                        addZizhiZhengjian.setText("资质证件照:");
                        addZizhiName.setText("姓名:");
                        addZizhiNum.setText("身份证号:");
                        zhengjianZhengIv.setImageDrawable(getResources().getDrawable(R.drawable.shangchuanzz));
                        zhengjianFanIv.setImageDrawable(getResources().getDrawable(R.drawable.shangchuanzz));
                    }
                } else {
                    if (datasets.get(position).equals("个人")) {
                        SpannableString nameStr = new SpannableString("请输入姓名");
                        SpannableString numStr = new SpannableString("请输入身份证号");
                        addZizhiNameEt.setHint(nameStr);
                        addZizhiNumEt.setHint(numStr);
                        addZizhiZhengjian.setText("身份证照片:");
                        addZizhiName.setText("姓名:");
                        addZizhiNum.setText("身份证号:");
                        zhengjianZhengIv.setImageDrawable(getResources().getDrawable(R.drawable.shenfen_zheng));
                        zhengjianFanIv.setImageDrawable(getResources().getDrawable(R.drawable.shenfen_fan));
                    } else if (datasets.get(position).equals("企业")) {
                        SpannableString nameStr = new SpannableString("请输入法人姓名");
                        SpannableString numStr = new SpannableString("请输入法人身份证号");
                        addZizhiNameEt.setHint(nameStr);
                        addZizhiNumEt.setHint(numStr);
                        addZizhiZhengjian.setText("资质证件照:");
                        addZizhiName.setText("姓名:");
                        addZizhiNum.setText("身份证号:");
                        zhengjianZhengIv.setImageDrawable(getResources().getDrawable(R.drawable.shangchuanzz));
                        zhengjianFanIv.setImageDrawable(getResources().getDrawable(R.drawable.shangchuanzz));
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        addZizhiTongyi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Equivalent to tongyi = isChecked; the flag is only read when the submit button
                // is clicked.
                if (isChecked) {
                    tongyi = true;
                } else {
                    tongyi = false;
                }
            }
        });
    }

    @OnClick({R.id.window_head_left_image, R.id.add_zizhi_goto_tv, R.id.zhengjian_fan_iv, R.id.zhengjian_zheng_iv, R.id.zizhi_xieyi_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.window_head_left_image: //左上角返回键
                // Posts this event for subscribers elsewhere before closing; the back key and a
                // successful upload post the same text.
                EventBus.getDefault().post(new MyEvent("加载统计页面"));
                ModifyZiZhiActivity.this.finish();
                break;
            case R.id.add_zizhi_goto_tv: //提交按钮
                String name = addZizhiNameEt.getText().toString().trim(); //姓名
                String num = addZizhiNumEt.getText().toString().trim(); //号码
                // This local shadows the field of the same name and comes from the spinner's
                // displayed text, not from the server: "企业" gives "2", any other text gives "1".
                String type = "";
                if (addZizhiSpinner.getText().toString().trim().equals("企业")) {
                    type = "2";
                } else {
                    type = "1";
                }
                // Agreement is checked before completeness; name and num are trimmed, so input of
                // only spaces counts as empty, and TextUtils.isEmpty treats a null path from a
                // failed download as missing.
                if (tongyi) {
                    if (name.equals("") || num.equals("") || TextUtils.isEmpty(zhengmian) || TextUtils.isEmpty(fanmian)) {
                        Toast.makeText(this, "资料项填写不全请继续完善", Toast.LENGTH_SHORT).show();
                    } else {
                        // The dialog shown here is dismissed by obtain_add's success or fail
                        // callback.
                        PRogDialog.showProgressDialog(ModifyZiZhiActivity.this, "请稍候...");
                        obtain_add(type, name, num, zhengmian, fanmian);
                    }
                } else {
                    Toast.makeText(this, "请同意《citydemo广告推广协议》", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.zhengjian_zheng_iv: //正面
                // Opens the Matisse picker with camera capture through the given FileProvider
                // authority; the chosen path returns to onActivityResult under
                // REQUEST_CODE_CHOOSE_FIRST.
                Matisse.from(this)
                        .choose(MimeType.ofAll(), false)
                        .capture(true)
                        //相机文件保存的位置
                        .captureStrategy(new CaptureStrategy(true, "com.obveria.cityonhand.fileprovider"))
                        .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                        .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .imageEngine(new GlideEngine())
                        .forResult(REQUEST_CODE_CHOOSE_FIRST);
                break;
            case R.id.zhengjian_fan_iv://反面
                // Same picker setup as the front image, told apart only by
                // REQUEST_CODE_CHOOSE_SECOND.
                Matisse.from(this)
                        .choose(MimeType.ofAll(), false)
                        .capture(true)
                        //相机文件保存的位置
                        .captureStrategy(new CaptureStrategy(true, "com.obveria.cityonhand.fileprovider"))
                        .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                        .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .imageEngine(new GlideEngine())
                        .forResult(REQUEST_CODE_CHOOSE_SECOND);

                break;
            case R.id.zizhi_xieyi_tv://协议
                Intent intent = new Intent(ModifyZiZhiActivity.this, WebActivity.class);
                // WebActivity receives the agreement address under the "URL" extra after it passes
                // through Api.host.
                intent.putExtra("URL", Api.host("https://app.citydemo.example/hecheng/action/advert/Qualification_agreement"));
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick fails the RESULT_OK test, so the previous image and path stay; only the
        // first returned path is used.
        if (requestCode == REQUEST_CODE_CHOOSE_FIRST && resultCode == RESULT_OK) {
            Glide.with(this).load(Matisse.obtainPathResult(data).get(0)).into(zhengjianZhengIv);
            // This path is what obtain_add later opens as a File for upload.
            zhengmian = Matisse.obtainPathResult(data).get(0).toString();
        } else if (requestCode == REQUEST_CODE_CHOOSE_SECOND && resultCode == RESULT_OK) {
            Glide.with(this).load(Matisse.obtainPathResult(data).get(0)).into(zhengjianFanIv);
            fanmian = Matisse.obtainPathResult(data).get(0).toString();
        }
    }

    /**
     * Blocking download that must run off the main thread; it returns null when the connection
     * throws IOException or BitmapFactory cannot decode the stream, and saveBitmap passes that
     * null on.
     */
    public Bitmap returnBitMap(String url) {
        URL myFileUrl = null;
        Bitmap bitmap = null;
        try {
            myFileUrl = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        try {
            // Uses the platform HttpURLConnection and reads the whole response body as an image.
            HttpURLConnection conn = (HttpURLConnection) myFileUrl
                    .openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    private static final String SD_PATH = "/sdcard/dskqxt/pic/";
    /**
     * Appended to the internal files directory by saveBitmap; the leading slash joins it to
     * getAbsolutePath, which has no trailing slash, and the trailing slash separates the file
     * name, e.g. <filesDir>/dskqxt/pic/<uuid>.jpg.
     */
    private static final String IN_PATH = "/dskqxt/pic/";

    //随机生产文件名
    private static String generateFileName() {
        // A random UUID keeps each saved copy under a distinct name, so repeated loads add new
        // files instead of overwriting.
        return UUID.randomUUID().toString();
    }

    /**
     * Writes the bitmap as a quality-100 JPEG under the app's internal files directory plus
     * IN_PATH. It uses a fresh UUID name, so every call creates a new file. It returns the
     * absolute path, or null when there is no bitmap or on IOException.
     */
    public static String saveBitmap(Context context, Bitmap bm) {
        if (bm == null) {
            return null;
        }
        String tmpDir = context.getApplicationContext().getFilesDir().getAbsolutePath() + IN_PATH;
        File img = null;
        try {
            img = new File(tmpDir + generateFileName() + ".jpg");
            // The parent directories are created first because createNewFile throws IOException
            // when they are missing.
            if (!img.exists()) {
                File parent = img.getParentFile();//获取上一级目录
                parent.mkdirs();
                img.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(img);
            // Quality 100 keeps the re-encoded JPEG as close as possible to the downloaded image.
            bm.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }


        return img.getAbsolutePath();
    }

    /**
     * The hardware back key repeats the header back button: it posts the reload event and
     * finishes.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new MyEvent("加载统计页面"));
            ModifyZiZhiActivity.this.finish();
        }
        // The key is still handed to the superclass after finish has been requested.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Loads the current record with the stored user id and session key, then fills text fields,
     * hints, spinner and images from the response.
     */
    public void obtain_mes() {
        FormBody formBody = new FormBody.Builder()
                .add("u_id", CityOnHandApplication.UserPF.readUserId())
                .add("session_key", CityOnHandApplication.UserPF.readSessionKey())
                .build();
        MyOkHttp.getInstance().post(ModifyZiZhiActivity.this, Api.getURL() + "action/ac_base/Obtain_mes", formBody, new MyOkHttp.CallBack() {
            @Override
            public void success(Object response) {
                // Each value is pulled from the raw response text with FastJsonUtils.getStr;
                // positive and negative are paths relative to the host passed to Api.host.
                String name = FastJsonUtils.getStr(response.toString(), "Qualification_name");
                String number = FastJsonUtils.getStr(response.toString(), "Qualification_number");
                String positive = FastJsonUtils.getStr(response.toString(), "Qualification_positive");
                String negative = FastJsonUtils.getStr(response.toString(), "Qualification_negative");
                // The only place the type field is set; the spinner listener reads it afterwards.
                type = FastJsonUtils.getStr(response.toString(), "Qualification_type");
                addZizhiNumEt.setText(number);
                addZizhiNameEt.setText(name);
                // Shows the stored images straight from the server, while the thread below makes
                // the local copies that submission needs.
                Glide.with(ModifyZiZhiActivity.this).load(Api.host("https://app.citydemo.example/hecheng/") + positive).into(zhengjianZhengIv);
                Glide.with(ModifyZiZhiActivity.this).load(Api.host("https://app.citydemo.example/hecheng/") + negative).into(zhengjianFanIv);
                // The images are downloaded again and saved locally, because obtain_add uploads
                // files and cannot send the remote paths themselves. The download runs off the
                // main thread, where no network is allowed.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Download and save run one after the other for front then back; either
                        // result is null if that download or save failed, leaving the form
                        // incomplete until the user picks a new image.
                        final String front = saveBitmap(ModifyZiZhiActivity.this, returnBitMap(Api.host("https://app.citydemo.example/hecheng/") + positive));
                        final String back = saveBitmap(ModifyZiZhiActivity.this, returnBitMap(Api.host("https://app.citydemo.example/hecheng/") + negative));
                        // The paths are assigned on the main thread, the same thread where the
                        // submit click reads them.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                zhengmian = front;
                                fanmian = back;
                            }
                        });
                    }
                }).start();
                // Type "1" attaches dataset so "个人" is first and shown; any other value attaches
                // datasets with "企业" first.
                if (type.equals("1")) {
                    addZizhiSpinner.attachDataSource(dataset);
                    addZizhiSpinner.setText("个人");
                    SpannableString nameStr = new SpannableString("请输入姓名");
                    SpannableString numStr = new SpannableString("请输入身份证号");
                    // The hints show the loaded name and number, and the text fields were already
                    // set to the same values above.
                    addZizhiNameEt.setHint(name);
                    addZizhiNumEt.setHint(number);
                    addZizhiZhengjian.setText("身份证照片:");
                    addZizhiName.setText("姓名:");
                    addZizhiNum.setText("身份证号:");

                } else {
                    addZizhiSpinner.attachDataSource(datasets);
                    addZizhiSpinner.setText("企业");
                    SpannableString nameStr = new SpannableString("请输入法人姓名");
                    SpannableString numStr = new SpannableString("请输入法人身份证号");
                    addZizhiNameEt.setHint(name);
                    addZizhiNumEt.setHint(number);
                    addZizhiZhengjian.setText("身份证照片:");
                    addZizhiName.setText("姓名:");
                    addZizhiNum.setText("身份证号:");
                }
            }

            @Override
            public void fail(String failMsg, String failCode) {
                // On failure only the progress dialog is dismissed; the form stays with its
                // initial labels and type remains unset.
                PRogDialog.ProgressDialogDismiss();
            }
        });
    }

    /**
     * Sends the full record as a multipart form: the text parts first, then both images as file
     * parts; positive and negative must be paths of readable local files.
     */
    public void obtain_add(String type, String name, String number, String positive, String negative) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM)
                .addFormDataPart("u_id", CityOnHandApplication.UserPF.readUserId())
                .addFormDataPart("session_key", CityOnHandApplication.UserPF.readSessionKey())
                .addFormDataPart("Qualification_type", type)
                .addFormDataPart("Qualification_number", number)
                .addFormDataPart("Qualification_name", name);

        //添加第一张图片
        File filez = new File(positive);
        // The upload's file name is the local file's own name, e.g. "<uuid>.jpg" for a downloaded
        // copy or the picker's name for a new image.
        String fileNamez = filez.getName();
        //添加第二张图片
        File filef = new File(negative);
        String fileNamef = filef.getName();

        // Both images go as generic binary data; the JPEG or other real format is not declared.
        RequestBody pic1 = RequestBody.create(MediaType.parse("application/octet-stream"), filez);
        RequestBody pic2 = RequestBody.create(MediaType.parse("application/octet-stream"), filef);

        builder.addFormDataPart("Qualification_positive", fileNamez, pic1);
        builder.addFormDataPart("Qualification_negative", fileNamef, pic2);
        // Success dismisses the dialog, confirms with a toast, posts the reload event and closes;
        // failure only dismisses the dialog, leaving the form filled so the user can retry.
        MyOkHttp.getInstance().postFile(ModifyZiZhiActivity.this, Api.getURL() + "action/ac_base/Obtain_add", builder.build(), new MyOkHttp.CallBackFile() {
            @Override
            public void success(Object response) {
                PRogDialog.ProgressDialogDismiss();
                Toast.makeText(ModifyZiZhiActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new MyEvent("加载统计页面"));
                ModifyZiZhiActivity.this.finish();
            }

            @Override
            public void fail(String failMsg, String failCode) {
                PRogDialog.ProgressDialogDismiss();
            }
        });
    }
}
