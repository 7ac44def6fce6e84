/*
 * Collects qualification details and two images, uploads them as a multipart form, and then moves
 * on to ZiZhiActivity. The spinner picks one of the two dataset entries; each pick changes the
 * hints, label and placeholder images, and clears both chosen image paths. Each image view opens
 * the Matisse picker with its own request code, and onActivityResult stores the picked path in the
 * matching field. Submitting needs the checkbox ticked and all four values filled. On success,
 * obtain_add passes every advertising extra read in initData on to the next screen.
 */
package com.obveria.cityonhand.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.SpannableString;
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
import com.obveria.cityonhand.utils.GifSizeFilter;
import com.obveria.cityonhand.utils.MyEvent;
import com.obveria.cityonhand.widget.PRogDialog;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.angmarch.views.NiceSpinner;

public class AddZiZhiActivity extends BaseActivity {
    @BindView(R.id.zhengjian_fan_iv)
    ImageView zhengjianFanIv;
    @BindView(R.id.zhengjian_zheng_iv)
    ImageView zhengjianZhengIv;
    @BindView(R.id.add_zizhi_zhengjian)
    TextView addZizhiZhengjian;
    @BindView(R.id.add_zizhi_name_et)
    EditText addZizhiNameEt;
    @BindView(R.id.add_zizhi_num_et)
    EditText addZizhiNumEt;
    @BindView(R.id.add_zizhi_spinner)
    NiceSpinner addZizhiSpinner;
    @BindView(R.id.add_zizhi_tongyi)
    CheckBox addZizhiTongyi;
    @BindView(R.id.window_head_left_image)
    ImageView window_head_left_image;
    @BindView(R.id.window_head_name)
    TextView windowHeadName;
    //文章id
    private String forum_id;
    //是否是广告投放
    private String type1;
    //活动链接,
    private String ad_url;
    //    pay_day  投放天数
    private String pay_day;
    //    pay_money  投放金额
    private String pay_money;
    //投放栏目
    private String column_name;
    //投放图片
    private String ad_img;
    //  unit_price  单价
    private String unit_price;
    //   Exposure    曝光次数
    private String Exposure;


    /**
     * Copied from the "ad_id" extra, or left null when it is absent, and passed on unchanged on
     * success.
     */
    private String ad_id;


    /**
     * The two request codes let onActivityResult tell which image view started the picker.
     */
    private static final int REQUEST_CODE_CHOOSE_FIRST = 23;
    private static final int REQUEST_CODE_CHOOSE_SECOND = 24;
    /**
     * Entries are matched by their text, both in the spinner listener and when the submit button
     * chooses the type value.
     */
    private List<String> dataset = new LinkedList<>(Arrays.asList("个人", "企业"));
    /**
     * Mirrors the checkbox. Submitting is refused while it is false.
     */
    private boolean tongyi = false;
    /**
     * Local file path from the picker for the first image. Empty means nothing has been chosen
     * yet.
     */
    private String zhengmian = "";
    /**
     * Path for the second image, with the same empty-means-unset rule.
     */
    private String fanmian = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zizhi_personal);
        // Binding must happen before initView, which uses the bound fields.
        ButterKnife.bind(this);
        initView();
        initData();
        initLis();
    }

    private void initView() {
        window_head_left_image.setImageResource(R.drawable.head_return_btn);
        windowHeadName.setText("添加资质文件");

        addZizhiSpinner.setBackgroundResource(R.drawable.adverting_edit_shape);
        // The spinner shows dataset in list order.
        addZizhiSpinner.attachDataSource(dataset);

    }

    private void initData() {
        Intent intent = getIntent();
//        传入文章 id
        forum_id = intent.getStringExtra("forum_id");
//        是否是广告投放
        type1 = intent.getStringExtra("type");
//        pay_day  投放天数
        pay_day = intent.getStringExtra("pay_day");
//        pay_money  投放金额
        pay_money = intent.getStringExtra("pay_money");
//        投放栏目
        column_name = intent.getStringExtra("column_name");
//        投放图片
        ad_img = intent.getStringExtra("ad_img");
//        活动链接,
        ad_url = intent.getStringExtra("ad_url");
//        unit_price  单价
        unit_price = intent.getStringExtra("unit_price");
//        Exposure    曝光次数
        Exposure = intent.getStringExtra("Exposure");
        //广告id

        if (intent.getStringExtra("ad_id") != null) {
            // Same value as the extra itself, since getStringExtra returns null for a missing key.
            ad_id = intent.getStringExtra("ad_id");
        } else {
            ad_id = null;
        }

    }

    private void initLis() {


        // Each type change resets both paths and placeholder images, so photos chosen under one
        // type are not submitted under the other.
        addZizhiSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Entries other than these two fall through and change nothing.
                if (dataset.get(position).equals("个人")) {
                    //hint内容
                    SpannableString msp = new SpannableString("请输入姓名");
                    SpannableString num = new SpannableString("请输入身份证号");
                    addZizhiNameEt.setHint(msp);
                    addZizhiNumEt.setHint(num);
                    addZizhiZhengjian.setText("身份证照片:");
                    zhengjianZhengIv.setImageDrawable(getResources().getDrawable(R.drawable.shenfen_zheng));
                    zhengjianFanIv.setImageDrawable(getResources().getDrawable(R.drawable.shenfen_fan));
                    zhengmian = "";
                    fanmian = "";


                } else if (dataset.get(position).equals("企业")) {
                    //hint内容
                    SpannableString msp = new SpannableString("请输入法人姓名");
                    SpannableString num = new SpannableString("请输入法人身份证号");
                    addZizhiNameEt.setHint(msp);
                    addZizhiNumEt.setHint(num);
                    addZizhiZhengjian.setText("资质证件照:");
                    zhengjianZhengIv.setImageDrawable(getResources().getDrawable(R.drawable.shangchuanzz));
                    zhengjianFanIv.setImageDrawable(getResources().getDrawable(R.drawable.shangchuanzz));
                    zhengmian = "";
                    fanmian = "";

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Keeps tongyi equal to the checkbox state.
        addZizhiTongyi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tongyi = true;
                } else {
                    tongyi = false;
                }
            }
        });
    }

    @OnClick({R.id.add_zizhi_goto_tv, R.id.zhengjian_zheng_iv, R.id.window_head_left_image, R.id.zhengjian_fan_iv,R.id.zizhi_xieyi_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
          //  协议
            case R.id.zizhi_xieyi_tv:

                Intent xieyi = new Intent(this, WebActivity.class);
                    // Opens the agreement page in WebActivity under the "URL" extra, with the
                    // address built by Api.host.
                    xieyi.putExtra("URL", Api.host("https://app.vendor.example/hecheng/action/advert/Qualification_agreement"));
                startActivity(xieyi);

                break;
            case R.id.window_head_left_image:
                // Posts the same MyEvent as onKeyDown before closing, so both exits notify
                // subscribers the same way.
                EventBus.getDefault().post(new MyEvent("加载统计页面"));
                finish();
                break;
            case R.id.zhengjian_zheng_iv:
                // Picks into the first image. GifSizeFilter receives 320, 320 and 5 * K * K bytes
                // (5 MiB when K is 1024), and capture saves through the given FileProvider
                // authority.
                Matisse.from(this)
                        .choose(MimeType.ofAll(), false)
                        .capture(true)
                        .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                        .captureStrategy(
                                new CaptureStrategy(true, "com.obveria.cityonhand.fileprovider"))

                        .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .imageEngine(new GlideEngine())
                        .forResult(REQUEST_CODE_CHOOSE_FIRST);
                break;
            case R.id.zhengjian_fan_iv:
                // Same picker settings as the first image, but the result code routes the pick to
                // the second image.
                Matisse.from(this)
                        .choose(MimeType.ofAll(), false)
                        .capture(true)
                        .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                        .captureStrategy(
                                new CaptureStrategy(true, "com.obveria.cityonhand.fileprovider"))

                        .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .imageEngine(new GlideEngine())
                        .forResult(REQUEST_CODE_CHOOSE_SECOND);
                break;
            case R.id.add_zizhi_goto_tv:
                // Trimmed, so input made only of spaces counts as empty in the check below.
                String name = addZizhiNameEt.getText().toString().trim();
                String num = addZizhiNumEt.getText().toString().trim();
                String type = "1";
                // Reads the spinner's shown text. The enterprise entry gives "2" and anything else
                // gives "1".
                if (addZizhiSpinner.getText().toString().trim().equals("企业")) {
                    type = "2";
                } else {
                    type = "1";
                }

                if (tongyi) {
                    // All four values must be non-empty. The image paths are checked only for
                    // emptiness, not for whether the files exist.
                    if (name.equals("") || num.equals("") || zhengmian.equals("") || fanmian.equals("")) {
                        Toast.makeText(this, "资料项填写不全请继续完善", Toast.LENGTH_SHORT).show();
                    } else {
                        // The dialog shown here is dismissed by both success and fail.
                        PRogDialog.showProgressDialog(this, "请稍候...");
                        obtain_add(type, name, num, zhengmian, fanmian);
                    }
                } else {
                    Toast.makeText(this, "请同意", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE_FIRST && resultCode == RESULT_OK) {
            // The first picked path is both displayed and stored. A cancelled pick matches neither
            // branch and keeps the earlier path.
            Glide.with(this).load(Matisse.obtainPathResult(data).get(0)).into(zhengjianZhengIv);
            zhengmian = Matisse.obtainPathResult(data).get(0);

        } else if (requestCode == REQUEST_CODE_CHOOSE_SECOND && resultCode == RESULT_OK) {
            Glide.with(this).load(Matisse.obtainPathResult(data).get(0)).into(zhengjianFanIv);
            fanmian = Matisse.obtainPathResult(data).get(0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back posts the event and finishes, then the key still goes on to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new MyEvent("加载统计页面"));
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    //    post提交资质文件，Qualification_type:个人1，企业2
    public void obtain_add(String Qualification_type, String Qualification_name, String Qualification_number, String Qualification_positive, String Qualification_negative) {
        // Form fields include u_id and session_key from UserPF, plus type, number and name.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM)
                .addFormDataPart("u_id", CityOnHandApplication.UserPF.readUserId())
                .addFormDataPart("session_key", CityOnHandApplication.UserPF.readSessionKey())
                .addFormDataPart("Qualification_type", Qualification_type)
                .addFormDataPart("Qualification_number", Qualification_number)
                .addFormDataPart("Qualification_name", Qualification_name);
        // Files are built from the stored paths. RequestBody.create with a File reads the file
        // when the body is written, not here.
        File f1 = new File(Qualification_positive);
        File f2 = new File(Qualification_negative);
        RequestBody fileBody0 = RequestBody.create(MediaType.parse("application/octet-stream"), f1);
        RequestBody fileBody1 = RequestBody.create(MediaType.parse("application/octet-stream"), f2);
        // Each file part uses its file's own name as the filename.
        builder.addFormDataPart("Qualification_positive", f1.getName(), fileBody0).
                addFormDataPart("Qualification_negative", f2.getName(), fileBody1);


        // Posted to Api.getURL() plus the endpoint path. The callback runs success or fail.
        MyOkHttp.getInstance()
                .postFile(this, Api.getURL() + "action/ac_base/Obtain_add",
                        builder.build(),
                        new MyOkHttp.CallBackFile() {
                            @Override
                            public void success(Object o) {
                                PRogDialog.ProgressDialogDismiss();

                                // Forwards every extra read in initData unchanged, including a
                                // null ad_id, then finishes so this form leaves the back stack.
                                Intent intent = new Intent();
                                intent.setClass(AddZiZhiActivity.this, ZiZhiActivity.class);
                                //传入文章 id
                                intent.putExtra("forum_id", forum_id);
                                //        是否是广告投放
                                intent.putExtra("type", type1);
                                //        pay_day  投放天数
                                intent.putExtra("pay_day", pay_day);
                                //        pay_money  投放金额
                                intent.putExtra("pay_money", pay_money);
                                //        投放栏目
                                intent.putExtra("column_name", column_name);
                                //        投放图片
                                intent.putExtra("ad_img", ad_img);
                                //        活动链接,
                                intent.putExtra("ad_url", ad_url);
                                //        unit_price  单价
                                intent.putExtra("unit_price", unit_price);
                                //        Exposure    曝光次数
                                intent.putExtra("Exposure", Exposure);
                                //        广告id
                                intent.putExtra("ad_id", ad_id);
                                startActivity(intent);
                                Toast.makeText(AddZiZhiActivity.this, "广告资质添加成功", Toast.LENGTH_SHORT).show();
                                finish();

                            }

                            @Override
                            public void fail(String errCode, String errMsg) {
                                // On failure only the dialog is dismissed. The form keeps its
                                // values so the user can submit again.
                                PRogDialog.ProgressDialogDismiss();

                            }
                        });
    }
}
