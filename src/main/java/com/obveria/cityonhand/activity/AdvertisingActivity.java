/*
 * Lets the user compose or edit an advertising order and then hands it on to a qualification
 * screen. onCreate binds the views, sizes the image, reads the intent ids and calls delivery_form.
 * Its success callback fills the form, price and module spinners, shows the coin balance and, when
 * the reply holds an existing ad, prefills the fields. The spinner listeners switch among three
 * input panels and recompute exposure from the shared bean, so they rely on that reply having been
 * handled. A tapped image goes through a picker and a 2:1 crop into ggPic, and submitting checks
 * the fields and starts AddZiZhiActivity or ZiZhiActivity with them as extras.
 */
package com.obveria.cityonhand.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.common.util.ScreenUtils;

import com.bumptech.glide.Glide;
import com.yalantis.ucrop.UCrop;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.base.BaseActivity;
import com.obveria.cityonhand.base.MyOkHttp;
import com.obveria.cityonhand.entity.AdvertisingBean;
import com.obveria.cityonhand.entity.AdvertisingDataBean;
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
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.FormBody;

import org.angmarch.views.NiceSpinner;

/**
 * Keeps the whole order in fields that the network callback writes and the listeners and
 * onViewClicked read, so what a handler sees depends on whether the reply has been handled yet.
 */
public class AdvertisingActivity extends BaseActivity {

    /**
     * Set to each new instance in onCreate, which gives static access to the most recently created
     * screen.
     */
    public static AdvertisingActivity instance = null;

    /**
     * ButterKnife fills these view fields in onCreate. They are null before bind, so initView,
     * initData and initLis must run after it.
     */
    @BindView(R.id.window_head_name)
    TextView windowHeadName;
    @BindView(R.id.advertising_xingshi_ns)
    NiceSpinner advertisingXingShiNs;
    @BindView(R.id.advertising_yue_tv)
    TextView advertisingYueTv;
    @BindView(R.id.advertising_lianjie_et)
    EditText advertisingLianjieEt;
    @BindView(R.id.advertising_tupian_iv)
    ImageView advertisingTupianIv;
    @BindView(R.id.advertising_xingshism_tv)
    TextView advertisingXingshismTv;
    @BindView(R.id.advertising_price_ns)
    NiceSpinner advertisingPriceNs;
    @BindView(R.id.advertising_danjia_tv)
    TextView advertisingDanjiaTv;
    @BindView(R.id.advertising_lunbo_yue_tv)
    TextView advertisingLunboYueTv;
    @BindView(R.id.advertising_lunbo_money_tv)
    TextView advertisingLunboMoneyTv;
    @BindView(R.id.advertising_maiduan_yue_tv)
    TextView advertisingMaiduanYueTv;
    @BindView(R.id.advertising_mokuai_ns)
    NiceSpinner advertisingMokuaiNs;
    @BindView(R.id.advertising_ggyusuan_et)
    EditText advertisingGgyusuanEt;
    @BindView(R.id.advertising_baoguang_tv)
    TextView advertisingBaoguangTv;
    @BindView(R.id.advertising_md_et)
    EditText advertisingMdEt;
    @BindView(R.id.advertising_lunbo_day_et)
    EditText advertisingLunboDayEt;
    /**
     * Each form branch shows one of these three panels and hides the other two: suiji for 全站覆盖 and
     * 定向投放, lunbotu for 首页轮播, maiduan for 永久买断.
     */
    @BindView(R.id.advertising_suiji_ll)
    LinearLayout advertisingSuijiLl;
    @BindView(R.id.advertising_lunbotu_ll)
    LinearLayout advertisingLunbotuLl;
    @BindView(R.id.advertising_maiduan_ll)
    LinearLayout advertisingMaiduanLl;

    /**
     * Form names, appended in toufangList order, so one spinner position indexes both lists.
     */
    private List<String> spinnerData = new ArrayList<>();
    /**
     * Price labels built from list_e_pay in the same order, so position i maps to list_e_pay index
     * i. The budget watcher parses the number back out of the label text.
     */
    private List<String> spinnerMoneyData = new ArrayList<>();
    /**
     * Module names in putInBeen order, so a spinner position picks the matching PutInBean.
     */
    private List<String> spinnerMokuai = new ArrayList<>();

    /**
     * The whole delivery_form reply. It is null until success runs, and the price listener and the
     * 首页轮播 total read it.
     */
    private AdvertisingBean bean;
    /**
     * The existing ad parsed from data_info; it is set only when the reply carries one.
     */
    private AdvertisingDataBean dataBean;

    /**
     * Forms from bean.getData(); cleared and refilled on each successful reply.
     */
    private List<AdvertisingBean.DataBean> toufangList = new ArrayList<>();
    /**
     * Modules from bean.getPutIn(), each giving a cate_id and a daily price.
     */
    private List<AdvertisingBean.PutInBean> putInBeen = new ArrayList<>();

    private CharSequence temp;//监听前的文本

    /**
     * qualification_type from the reply. "0" makes submit open AddZiZhiActivity and close this
     * screen; any other value opens ZiZhiActivity and keeps it open.
     */
    private String type = "";
    /**
     * cate_id of the chosen module. It is the first module after load and is sent as column_name
     * only for 首页轮播.
     */
    private String mokuaiId = "";
    /**
     * Local file path of the ad image, taken from the crop output or from a downloaded copy.
     * Submit refuses while it is empty.
     */
    private String ggPic = "";
    private String xuanzeDanjia = "";//选择广告的单价

    //调图库
    private static final int REQUEST_CODE_CHOOSE_FIRST = 1001;
    /**
     * Folder saveBitmap uses when external storage is mounted; otherwise IN_PATH is appended to
     * the app files directory.
     */
    private static final String SD_PATH = "/sdcard/dskqxt/pic/";
    private static final String IN_PATH = "/dskqxt/pic/";

    /**
     * Forum id sent to the server and forwarded as forum_id. It is replaced by ad_id when editing,
     * and by the stored ad's forum id once that ad is loaded.
     */
    private String tiezi_id = "";
    /**
     * Non-empty when an existing ad is being edited. It is sent to the server and forwarded on
     * submit, and it makes back post a reload event.
     */
    private String ad_id = "";
    /**
     * Order type code forwarded as type: 1 for 永久买断, 2 for 定向投放, 3 for 全站覆盖, 4 for 首页轮播.
     */
    private String leixing = "";
    /**
     * The reply's default field, read as an index into list_e_pay to pick the starting price.
     */
    private String defaults = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertising);
        instance = this;
        // Binding must come before initView and the steps after it, because they all touch bound
        // views.
        ButterKnife.bind(this);
        initView();
        // initData starts the load. The spinners and balances are filled in delivery_form's
        // success callback, not here.
        initData();
        initLis();
    }

    /**
     * Wires the form, price and module spinners and the budget field. The handlers read bean and
     * the lists, which hold data only after delivery_form succeeds.
     */
    private void initLis() {
        //投放形式
        advertisingXingShiNs.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes both spinnerData and toufangList, which setTouFang fills in the
                // same order. The branch for the chosen name shows its explanation and its panel;
                // a name matching none of the four leaves the panels as they were.
                if (spinnerData.get(position).equals(toufangList.get(position).getName_dropping()) && spinnerData.get(position).equals("全站覆盖")) {
                    advertisingXingshismTv.setText(toufangList.get(position).getDroppingExplain());
                    advertisingSuijiLl.setVisibility(View.VISIBLE);
                    advertisingLunbotuLl.setVisibility(View.GONE);
                    advertisingMaiduanLl.setVisibility(View.GONE);
                } else if (spinnerData.get(position).equals(toufangList.get(position).getName_dropping()) && spinnerData.get(position).equals("首页轮播")) {
                    advertisingXingshismTv.setText(toufangList.get(position).getDroppingExplain());
                    advertisingSuijiLl.setVisibility(View.GONE);
                    advertisingLunbotuLl.setVisibility(View.VISIBLE);
                    advertisingMaiduanLl.setVisibility(View.GONE);
                } else if (spinnerData.get(position).equals(toufangList.get(position).getName_dropping()) && spinnerData.get(position).equals("永久买断")) {
                    advertisingXingshismTv.setText(toufangList.get(position).getDroppingExplain());
                    advertisingSuijiLl.setVisibility(View.GONE);
                    advertisingLunbotuLl.setVisibility(View.GONE);
                    advertisingMaiduanLl.setVisibility(View.VISIBLE);
                } else if (spinnerData.get(position).equals(toufangList.get(position).getName_dropping()) && spinnerData.get(position).equals("定向投放")) {
                    advertisingXingshismTv.setText(toufangList.get(position).getDroppingExplain());
                    advertisingSuijiLl.setVisibility(View.VISIBLE);
                    advertisingLunbotuLl.setVisibility(View.GONE);
                    advertisingMaiduanLl.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        //随机广告选择价格
        advertisingPriceNs.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Exposure is the budget times the chosen coins-to-exposure rate: a budget of 5000
                // with the entry "20" gives 100000. An empty budget shows 0, and both values are
                // parsed as int.
                if (advertisingGgyusuanEt.getText().toString().trim().equals("")) {
                    advertisingBaoguangTv.setText("0");
                } else {
                    int ggMoney = Integer.parseInt(advertisingGgyusuanEt.getText().toString().trim());
                    int selectMoney = Integer.parseInt(bean.getList_e_pay().get(position));
                    int baoGuang = ggMoney * selectMoney;
                    advertisingBaoguangTv.setText(baoGuang + "");
                }
                // The chosen entry becomes the unit price sent on submit. Here the entry equal to
                // max_price is labelled 排队投放 and every other entry 优先投放.
                xuanzeDanjia = bean.getList_e_pay().get(position);
                if (bean.getList_e_pay().get(position).equals(bean.getMax_price() + "")) {
                    advertisingDanjiaTv.setText("1e币=" + bean.getMax_price() + "曝光量【排队投放】");
                } else {
                    advertisingDanjiaTv.setText("1e币=" + xuanzeDanjia + "曝光量【优先投放】");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        //预算总金额监听
        advertisingGgyusuanEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputes exposure on each edit from the price spinner's label, not from bean.
                // For "1e币=20曝光量【优先投放】" the four-character prefix 1e币= is skipped and the text up
                // to 曝 gives 20, so a budget of 300 shows 6000.
                if (advertisingGgyusuanEt.getText().toString().trim().length() != 0) {
                    int maxMoeny = Integer.parseInt(advertisingGgyusuanEt.getText().toString().trim());
                    String price = advertisingPriceNs.getText().toString().trim();
                    int money = Integer.parseInt(price.substring(4, price.indexOf("曝")));
                    int bo = maxMoeny * money;
                    advertisingBaoguangTv.setText(bo + "");
                } else {
                    advertisingBaoguangTv.setText("0");
                }
            }
        });

        //模块选择
        advertisingMokuaiNs.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //点击时获取到选择的moduleId
                mokuaiId = putInBeen.get(position).getCate_id();
                // Keeps the chosen module's cate_id for submit and shows that module's price per
                // day.
                advertisingLunboMoneyTv.setText(putInBeen.get(position).getPrice() + "e币/天");

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Sets the title and the back button and gives the ad image a fixed width-to-height ratio of
     * 2.4.
     */
    private void initView() {
        windowHeadName.setText("发布广告");
        ImageView headLeftImage = findViewById(R.id.window_head_left_image);
        headLeftImage.setImageResource(R.drawable.head_return_btn);
        headLeftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When editing, back first posts MyEvent("加载页面") on EventBus for its subscribers.
                // Both paths then finish.
                if (!ad_id.equals("")) {
                    EventBus.getDefault().post(new MyEvent("加载页面"));
                    finish();
                } else {
                    finish();
                }
            }
        });
        advertisingXingShiNs.setBackgroundResource(R.drawable.adverting_edit_shape);
        advertisingPriceNs.setBackgroundResource(R.drawable.adverting_edit_shape);
        advertisingMokuaiNs.setBackgroundResource(R.drawable.adverting_edit_shape);

        int screenWidth = ScreenUtils.getScreenWidth(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The height is the screen width divided by 2.4, so a 1080-pixel-wide screen gives 450.
        int height = (int) (screenWidth / 2.4);
        params.height = height;
        advertisingTupianIv.setLayoutParams(params);
    }

    /**
     * Reads the ids from the intent, turning missing extras into "". An ad_id also overwrites
     * tiezi_id, so when editing the request's forum_id equals ad_id.
     */
    private void initData() {
        if (getIntent().getStringExtra("tiezi_id") != null) {
            tiezi_id = getIntent().getStringExtra("tiezi_id");
        } else {
            tiezi_id = "";
        }
        if (getIntent().getStringExtra("ad_id") != null) {
            ad_id = getIntent().getStringExtra("ad_id");
            tiezi_id = ad_id;
        } else {
            ad_id = "";
        }
        // The dialog is dismissed in both the success and the fail callback of delivery_form.
        PRogDialog.showProgressDialog(this, "加载中...");
        delivery_form(tiezi_id, ad_id);
    }

    /**
     * Handles the image, the three recharge links and the submit button; each recharge link opens
     * MyPayActivity.
     */
    @OnClick({R.id.advertising_tupian_iv, R.id.suiji_chongzhi_tv, R.id.suiji_lunbo_tv, R.id.suiji_md_tv, R.id.advertising_goto_tv})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.advertising_tupian_iv:
                // Opens the image picker with camera capture through the app's file provider. The
                // result returns to onActivityResult under REQUEST_CODE_CHOOSE_FIRST, where only
                // the first path is used.
                Matisse.from(this)
                        .choose(MimeType.ofImage(), false)
                        .capture(true)
                        .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                        .captureStrategy(
                                new CaptureStrategy(true, "com.obveria.cityonhand.fileprovider"))
                        .gridExpectedSize(
                                getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .imageEngine(new GlideEngine())
                        .forResult(REQUEST_CODE_CHOOSE_FIRST);
                break;
            case R.id.suiji_chongzhi_tv:
                intent.setClass(this, MyPayActivity.class);
                startActivity(intent);
                break;
            case R.id.suiji_lunbo_tv:
                intent.setClass(this, MyPayActivity.class);
                startActivity(intent);
                break;
            case R.id.suiji_md_tv:
                intent.setClass(this, MyPayActivity.class);
                startActivity(intent);
                break;
            case R.id.advertising_goto_tv:
                //提交广告
                String url = advertisingLianjieEt.getText().toString().trim();
                String money = advertisingGgyusuanEt.getText().toString().trim();
                String money1 = advertisingMdEt.getText().toString().trim();
                String date = advertisingLunboDayEt.getText().toString().trim();
                String moduleId = mokuaiId;
                String pathIMG = ggPic;
                String Danwjia = xuanzeDanjia;
                String Exposure = advertisingBaoguangTv.getText().toString().trim();
                if (money.equals("")) {
                    money = "0";
                }
                if (money1.equals("")) {
                    money1 = "0";
                }
                // Empty amounts were turned into "0" above so that Integer.valueOf does not throw
                // on empty text. The check takes the chosen form's own amount, money1 for 永久买断
                // and money for the others, so an empty one is refused as under 5000. 首页轮播 has
                // neither field: it is priced by its days.
                String budget = advertisingXingShiNs.getText().toString().equals("永久买断") ? money1 : money;
                // Checks run in order: a budget of at least 5000 except for 首页轮播, then an image,
                // then the chosen form's own field. The first failure shows a toast and nothing is
                // forwarded.
                if (!advertisingXingShiNs.getText().toString().equals("首页轮播") && Integer.valueOf(budget) < 5000) {
                    Toast.makeText(this, "广告预算最低5000e币", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(pathIMG)) {
                    Toast.makeText(this, "请上传图片", Toast.LENGTH_SHORT).show();
                } else {
                    // The form is read from the spinner's text, so these branches only match the
                    // exact names the server sends.
                    if (advertisingXingShiNs.getText().toString().equals("首页轮播")) {
                        if (date.equals("")) {
                            Toast.makeText(this, "请输入投放天数", Toast.LENGTH_SHORT).show();
                        } else {
                            // The total is days times lunbo_e_pay as doubles: 3 days at "200"
                            // gives 600.0, forwarded as the string "600.0".
                            double zongjia = Double.parseDouble(advertisingLunboDayEt.getText().toString().trim()) * Double.parseDouble(bean.getLunbo_e_pay());
                            leixing = "4";
                            // type "0" goes to AddZiZhiActivity and closes this screen; any other
                            // value goes to ZiZhiActivity and leaves this screen on the back
                            // stack.
                            if (type.equals("0")) {
                                intent.setClass(this, AddZiZhiActivity.class);
                                intent.putExtra("forum_id", tiezi_id);
                                intent.putExtra("type", leixing);
                                intent.putExtra("ad_url", url);
                                intent.putExtra("pay_money", zongjia + "");
                                intent.putExtra("pay_day", date);
                                // Only 首页轮播 forwards the module id; the other forms send an empty
                                // column_name.
                                intent.putExtra("column_name", moduleId);
                                intent.putExtra("ad_img", pathIMG);
                                intent.putExtra("unit_price", Danwjia);
                                intent.putExtra("Exposure", Exposure);
                                intent.putExtra("ad_id", ad_id);
                                startActivity(intent);
                                finish();
                            } else {
                                intent.setClass(this, ZiZhiActivity.class);
                                intent.putExtra("forum_id", tiezi_id);
                                intent.putExtra("type", leixing);
                                intent.putExtra("ad_url", url);
                                intent.putExtra("pay_money", zongjia + "");
                                intent.putExtra("pay_day", date);
                                intent.putExtra("column_name", moduleId);
                                intent.putExtra("ad_img", pathIMG);
                                intent.putExtra("unit_price", Danwjia);
                                intent.putExtra("Exposure", Exposure);
                                intent.putExtra("ad_id", ad_id);
                                startActivity(intent);
                            }
                        }
                    } else if (advertisingXingShiNs.getText().toString().equals("永久买断")) {
                        if (money1.equals("")) {
                            Toast.makeText(this, "请输入e币投放数量", Toast.LENGTH_SHORT).show();
                        } else {
                            leixing = "1";
                            if (type.equals("0")) {
                                intent.setClass(this, AddZiZhiActivity.class);
                                intent.putExtra("forum_id", tiezi_id);
                                intent.putExtra("type", leixing);
                                intent.putExtra("ad_url", url);
                                // pay_money is the buyout amount. pay_day still carries the days
                                // field's text, which stays empty unless the user filled it.
                                intent.putExtra("pay_money", money1);
                                intent.putExtra("pay_day", date);
                                intent.putExtra("column_name", "");
                                intent.putExtra("ad_img", pathIMG);
                                intent.putExtra("unit_price", Danwjia);
                                intent.putExtra("Exposure", Exposure);
                                intent.putExtra("ad_id", ad_id);
                                startActivity(intent);
                                finish();
                            } else {
                                intent.setClass(this, ZiZhiActivity.class);
                                intent.putExtra("forum_id", tiezi_id);
                                intent.putExtra("type", leixing);
                                intent.putExtra("ad_url", url);
                                intent.putExtra("pay_money", money1);
                                intent.putExtra("pay_day", date);
                                intent.putExtra("column_name", "");
                                intent.putExtra("ad_img", pathIMG);
                                intent.putExtra("unit_price", Danwjia);
                                intent.putExtra("Exposure", Exposure);
                                intent.putExtra("ad_id", ad_id);
                                startActivity(intent);
                            }
                        }
                    } else if (advertisingXingShiNs.getText().toString().equals("定向投放")) {
                        if (money.equals("")) {
                            Toast.makeText(this, "请输入e币投放数量", Toast.LENGTH_SHORT).show();
                        } else {
                            // 定向投放 and 全站覆盖 forward the same extras and differ only in type code 2
                            // or 3.
                            leixing = "2";
                            if (type.equals("0")) {
                                intent.setClass(this, AddZiZhiActivity.class);
                                intent.putExtra("forum_id", tiezi_id);
                                intent.putExtra("type", leixing);
                                intent.putExtra("ad_url", url);
                                intent.putExtra("pay_money", money);
                                intent.putExtra("pay_day", date);
                                intent.putExtra("column_name", "");
                                intent.putExtra("ad_img", pathIMG);
                                intent.putExtra("unit_price", Danwjia);
                                intent.putExtra("Exposure", Exposure);
                                intent.putExtra("ad_id", ad_id);
                                startActivity(intent);
                                finish();
                            } else {
                                intent.setClass(this, ZiZhiActivity.class);
                                intent.putExtra("forum_id", tiezi_id);
                                intent.putExtra("type", leixing);
                                intent.putExtra("ad_url", url);
                                intent.putExtra("pay_money", money);
                                intent.putExtra("pay_day", date);
                                intent.putExtra("column_name", "");
                                intent.putExtra("ad_img", pathIMG);
                                intent.putExtra("unit_price", Danwjia);
                                intent.putExtra("Exposure", Exposure);
                                intent.putExtra("ad_id", ad_id);
                                startActivity(intent);
                            }
                        }
                    } else if (advertisingXingShiNs.getText().toString().equals("全站覆盖")) {
                        if (money.equals("")) {
                            Toast.makeText(this, "请输入e币投放数量", Toast.LENGTH_SHORT).show();
                        } else {
                            leixing = "3";
                            if (type.equals("0")) {
                                intent.setClass(this, AddZiZhiActivity.class);
                                intent.putExtra("forum_id", tiezi_id);
                                intent.putExtra("type", leixing);
                                intent.putExtra("ad_url", url);
                                intent.putExtra("pay_money", money);
                                intent.putExtra("pay_day", date);
                                intent.putExtra("column_name", "");
                                intent.putExtra("ad_img", pathIMG);
                                intent.putExtra("unit_price", Danwjia);
                                intent.putExtra("Exposure", Exposure);
                                intent.putExtra("ad_id", ad_id);
                                startActivity(intent);
                                finish();
                            } else {
                                intent.setClass(this, ZiZhiActivity.class);
                                intent.putExtra("forum_id", tiezi_id);
                                intent.putExtra("type", leixing);
                                intent.putExtra("ad_url", url);
                                intent.putExtra("pay_money", money);
                                intent.putExtra("pay_day", date);
                                intent.putExtra("column_name", "");
                                intent.putExtra("ad_img", pathIMG);
                                intent.putExtra("unit_price", Danwjia);
                                intent.putExtra("Exposure", Exposure);
                                intent.putExtra("ad_id", ad_id);
                                startActivity(intent);
                            }
                        }
                    }


                    break;
                }

                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_CHOOSE_FIRST:
                if (resultCode == RESULT_OK) {
                    List<String> mSelectPath = Matisse.obtainPathResult(data);
                    // Crops the first picked path at a 2:1 ratio. The crop result returns under
                    // UCrop.REQUEST_CROP to the case below.
                    startUCrop(this, mSelectPath.get(0), UCrop.REQUEST_CROP, 2.0f, 1.0f);
                }
                break;
            case UCrop.REQUEST_CROP:
                if (resultCode == RESULT_OK) {
                    Log.d("zzz", "UCrop.getOutput(data):" + UCrop.getOutput(data));
                    Glide.with(this)
                            .load(UCrop.getOutput(data))
                            .into(advertisingTupianIv);
                    String picpath = UCrop.getOutput(data) + "";
                    ggPic = picpath.substring(7, picpath.length());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 填充投放形式和模块的下拉数据
     */
    private void setTouFang() {
        // Appends each form name and reattaches the list, then shows the first form's explanation.
        // The same is done for module names below.
        for (int i = 0; i < toufangList.size(); i++) {
            String name = toufangList.get(i).getName_dropping();
            spinnerData.add(name);
            advertisingXingShiNs.attachDataSource(spinnerData);
        }
        if (toufangList.size() > 0) {
            advertisingXingshismTv.setText(toufangList.get(0).getDroppingExplain());
        }
        for (int i = 0; i < putInBeen.size(); i++) {
            String mokuai = putInBeen.get(i).getCate_name();
            spinnerMokuai.add(mokuai);
            advertisingMokuaiNs.attachDataSource(spinnerMokuai);
        }

    }

    /**
     * Targets a new file in the public Pictures folder, named by the current time in milliseconds.
     * It fixes the frame to the w:h ratio and starts the crop for requestCode, then returns the
     * destination path.
     */
    private String startUCrop(Activity activity, String imagePath, int requestCode, float w, float h) {
        Uri sourceUri = Uri.fromFile(new File(imagePath));
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Creates the Pictures folder when it is missing so UCrop can write into it.
        if (!file.exists()) {
            file.mkdirs();
        }
        File file1 = new File(file, System.currentTimeMillis() + ".jpg");
        imagePath = file1.getAbsolutePath();
        Uri destinationUri = Uri.fromFile(file1);
        UCrop uCrop = UCrop.of(sourceUri, destinationUri);
        UCrop.Options options = new UCrop.Options();
        //各标签页允许的手势
        options.setAllowedGestures(0, 0, 3);
        //隐藏裁剪界面底部的控制栏
        options.setHideBottomControls(true);
        //设置标题栏和状态栏颜色
        options.setToolbarColor(ActivityCompat.getColor(activity, R.color.black));
        options.setStatusBarColor(ActivityCompat.getColor(activity, R.color.black));
        //是否能调整裁剪框
        options.setFreeStyleCropEnabled(false);
        uCrop.withOptions(options);
        //设置裁剪宽高比
        uCrop.withAspectRatio(w, h);
        uCrop.start(activity, requestCode);
        return imagePath;
    }

    /**
     * Downloads img with HttpURLConnection and decodes the body into a Bitmap. The call blocks,
     * and here it is called only from loadStoredImage's worker thread. An IOException or a body
     * that will not decode yields null.
     */
    public Bitmap returnBitMap(String img) {
        URL url = null;
        Bitmap bitmap = null;
        try {
            url = new URL(img);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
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

    /**
     * Fetches the stored ad image off the main thread, where no network is allowed, and writes it
     * to a local JPEG, so ggPic holds a file path just as it does after a crop. It is null if
     * saving fails.
     */
    private void loadStoredImage(final String img) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The download and the save both run on this worker thread; a null from either one
                // leaves ggPic null.
                final String path = saveBitmap(AdvertisingActivity.this, returnBitMap(img));
                // ggPic is written back on the UI thread, where the crop result and submit also
                // use it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ggPic = path;
                    }
                });
            }
        }).start();
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 under a random UUID name. The fixed SD_PATH is
     * used when external storage is mounted; otherwise the app files directory plus IN_PATH is
     * used. It returns the absolute path, or null when there is no bitmap or on IOException.
     */
    public static String saveBitmap(Context context, Bitmap bitmap) {
        // A failed download gives nothing to write.
        if (bitmap == null) {
            return null;
        }
        String fileFolder;
        // The mounted check picks between the fixed SD path and the app's private files folder.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            fileFolder = SD_PATH;
        } else {
            fileFolder = context.getApplicationContext().getFilesDir().getAbsolutePath() + IN_PATH;
        }
        try {
            // A random UUID per call keeps separate saves from overwriting each other.
            File jpgFile = new File(fileFolder + generateFileName() + ".jpg");
            if (!jpgFile.exists()) {
                // The folder chain is created first, because createNewFile fails when the parent
                // is missing.
                jpgFile.getParentFile().mkdirs();
                jpgFile.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(jpgFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            return jpgFile.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A random UUID string, used as a file name without an extension.
     */
    private static String generateFileName() {
        return UUID.randomUUID().toString();
    }

    /**
     * Back mirrors the header button: when editing it posts the reload event, then it finishes.
     * Other keys go straight to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!ad_id.equals("")) {
                EventBus.getDefault().post(new MyEvent("加载页面"));
                finish();
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 广告加载
     */
    public void delivery_form(String forum_id, String ad_id) {
        // Posts the user id and session key with forum_id and ad_id to
        // action/ac_base/delivery_form. Success fills the screen, and fail shows the server's
        // message.
        FormBody body = new FormBody.Builder()
                .add("u_id", CityOnHandApplication.UserPF.readUserId())
                .add("session_key", CityOnHandApplication.UserPF.readSessionKey())
                .add("forum_id", forum_id)
                .add("ad_id", ad_id)
                .build();
        MyOkHttp.getInstance().post(this, Api.getURL() + "action/ac_base/delivery_form", body, new MyOkHttp.CallBack() {

            @Override
            public void success(Object response) {
                PRogDialog.ProgressDialogDismiss();
                // The same reply is parsed whole into bean and is also read as raw strings for
                // data_info and default.
                bean = FastJsonUtils.parseObject(response.toString(), AdvertisingBean.class);
                String data_info = FastJsonUtils.getStr(response.toString(), "data_info");
                defaults = FastJsonUtils.getStr(response.toString(), "default");
                // Clearing first means toufangList and putInBeen hold only this reply's forms and
                // modules.
                putInBeen.clear();
                toufangList.clear();
                List<AdvertisingBean.DataBean> data = bean.getData();
                List<AdvertisingBean.PutInBean> putIn = bean.getPutIn();
                toufangList.addAll(data);
                putInBeen.addAll(putIn);
                setTouFang();
                // Builds one label per list_e_pay entry; the entry equal to max_price gets the
                // 【优先投放】 suffix.
                for (int i = 0; i < bean.getList_e_pay().size(); i++) {
                    if (bean.getList_e_pay().get(i).equals(String.valueOf(bean.getMax_price()))) {
                        spinnerMoneyData.add("1e币=" + bean.getList_e_pay().get(i) + "曝光量【优先投放】");
                    } else {
                        spinnerMoneyData.add("1e币=" + bean.getList_e_pay().get(i) + "曝光量");
                    }
                    advertisingPriceNs.attachDataSource(spinnerMoneyData);
                }
                if (bean.getList_e_pay().size() > 0) {
                    // default is used as an index: "1" selects the second price and makes it the
                    // unit price.
                    advertisingPriceNs.setSelectedIndex(Integer.parseInt(defaults));
                    xuanzeDanjia = bean.getList_e_pay().get(Integer.parseInt(defaults));
                }
                advertisingYueTv.setText(bean.getUser_coin() + "e币");
                advertisingLunboYueTv.setText(bean.getUser_coin() + "e币");
                advertisingMaiduanYueTv.setText(bean.getUser_coin() + "e币");
                // Index 0 of the modules here and of the forms below is read, so the reply must
                // carry at least one of each.
                advertisingLunboMoneyTv.setText(putInBeen.get(0).getPrice() + "e币/天");
                advertisingDanjiaTv.setText("1e币=" + bean.getMax_price() + "曝光量【优先投放】");
                mokuaiId = putInBeen.get(0).getCate_id();
                // Decides which qualification screen submit opens.
                type = bean.getQualification_type();

                // Shows the panel for the first form, as the form listener would for position 0.
                if (spinnerData.get(0).equals(toufangList.get(0).getName_dropping()) && spinnerData.get(0).equals("全站覆盖")) {
                    advertisingXingshismTv.setText(toufangList.get(0).getDroppingExplain());
                    advertisingSuijiLl.setVisibility(View.VISIBLE);
                    advertisingLunbotuLl.setVisibility(View.GONE);
                    advertisingMaiduanLl.setVisibility(View.GONE);
                } else if (spinnerData.get(0).equals(toufangList.get(0).getName_dropping()) && spinnerData.get(0).equals("首页轮播")) {
                    advertisingXingshismTv.setText(toufangList.get(0).getDroppingExplain());
                    advertisingSuijiLl.setVisibility(View.GONE);
                    advertisingLunbotuLl.setVisibility(View.VISIBLE);
                    advertisingMaiduanLl.setVisibility(View.GONE);
                } else if (spinnerData.get(0).equals(toufangList.get(0).getName_dropping()) && spinnerData.get(0).equals("永久买断")) {
                    advertisingXingshismTv.setText(toufangList.get(0).getDroppingExplain());
                    advertisingSuijiLl.setVisibility(View.GONE);
                    advertisingLunbotuLl.setVisibility(View.GONE);
                    advertisingMaiduanLl.setVisibility(View.VISIBLE);
                } else if (spinnerData.get(0).equals(toufangList.get(0).getName_dropping()) && spinnerData.get(0).equals("定向投放")) {
                    advertisingXingshismTv.setText(toufangList.get(0).getDroppingExplain());
                    advertisingSuijiLl.setVisibility(View.VISIBLE);
                    advertisingLunbotuLl.setVisibility(View.GONE);
                    advertisingMaiduanLl.setVisibility(View.GONE);
                }

                //根据预算计算曝光量
                if (advertisingGgyusuanEt.getText().toString().trim().equals("")) {
                    advertisingBaoguangTv.setText("0");
                } else {
                    int ggMoney = Integer.parseInt(advertisingGgyusuanEt.getText().toString().trim());
                    int selectMoney = Integer.parseInt(bean.getList_e_pay().get(0));
                    int baoGuang = ggMoney * selectMoney;
                    advertisingBaoguangTv.setText(baoGuang + "");
                }
                // A data_info other than "[]" is an existing ad. The form spinner is made
                // unclickable and the fields are filled according to its type code.
                if (!data_info.equals("[]")) {
                    dataBean = FastJsonUtils.parseObject(data_info, AdvertisingDataBean.class);
                    advertisingXingShiNs.setClickable(false);
                    tiezi_id = dataBean.getForum_id();
                    switch (dataBean.getType()) {
                        case "1": {//永久买断
                            for (int i = 0; i < toufangList.size(); i++) {
                                if (toufangList.get(i).getName_dropping().equals("永久买断")) {
                                    advertisingXingshismTv.setText(toufangList.get(i).getDroppingExplain());
                                    advertisingXingShiNs.setText("永久买断");
                                }
                            }
                            leixing = "1";
                            Glide.with(AdvertisingActivity.this)
                                    .load(dataBean.getAd_img())
                                    .into(advertisingTupianIv);
                            // loadStoredImage turns the image URL into a local file, so ggPic
                            // passes submit's image check without a new crop.
                            loadStoredImage(dataBean.getAd_img());
                            advertisingLianjieEt.setText(dataBean.getAd_url());
                            advertisingMdEt.setText(dataBean.getPay_money());
                            advertisingSuijiLl.setVisibility(View.GONE);
                            advertisingLunbotuLl.setVisibility(View.GONE);
                            advertisingMaiduanLl.setVisibility(View.VISIBLE);
                            break;
                        }
                        case "2": {//定向投放
                            for (int i = 0; i < toufangList.size(); i++) {
                                if (toufangList.get(i).getName_dropping().equals("定向投放")) {
                                    advertisingXingshismTv.setText(toufangList.get(i).getDroppingExplain());
                                    advertisingXingShiNs.setText("定向投放");
                                }
                            }
                            leixing = "2";
                            Glide.with(AdvertisingActivity.this)
                                    .load(dataBean.getAd_img())
                                    .into(advertisingTupianIv);
                            loadStoredImage(dataBean.getAd_img());
                            advertisingLianjieEt.setText(dataBean.getAd_url());
                            // Setting the budget fires the text watcher, which recomputes exposure
                            // from the spinner label. The stored exposure is written after it, so
                            // the stored value is what shows.
                            advertisingGgyusuanEt.setText(dataBean.getPay_money());
                            advertisingBaoguangTv.setText(dataBean.getExposure());
                            advertisingSuijiLl.setVisibility(View.VISIBLE);
                            advertisingLunbotuLl.setVisibility(View.GONE);
                            advertisingMaiduanLl.setVisibility(View.GONE);
                            break;
                        }
                        case "3": {//全站覆盖

                            for (int i = 0; i < toufangList.size(); i++) {
                                if (toufangList.get(i).getName_dropping().equals("全站覆盖")) {
                                    advertisingXingshismTv.setText(toufangList.get(i).getDroppingExplain());
                                    advertisingXingShiNs.setText("全站覆盖");
                                }
                            }
                            leixing = "3";
                            Glide.with(AdvertisingActivity.this)
                                    .load(dataBean.getAd_img())
                                    .into(advertisingTupianIv);
                            advertisingLianjieEt.setText(dataBean.getAd_url());
                            advertisingGgyusuanEt.setText(dataBean.getPay_money());
                            advertisingBaoguangTv.setText(dataBean.getExposure());
                            advertisingSuijiLl.setVisibility(View.VISIBLE);
                            advertisingLunbotuLl.setVisibility(View.GONE);
                            advertisingMaiduanLl.setVisibility(View.GONE);
                            loadStoredImage(dataBean.getAd_img());
                            break;
                        }
                        case "4": {//首页轮播
                            for (int i = 0; i < toufangList.size(); i++) {
                                if (toufangList.get(i).getName_dropping().equals("首页轮播")) {
                                    advertisingXingshismTv.setText(toufangList.get(i).getDroppingExplain());
                                    advertisingXingShiNs.setText("首页轮播");
                                }
                            }
                            leixing = "4";
                            Glide.with(AdvertisingActivity.this)
                                    .load(dataBean.getAd_img())
                                    .into(advertisingTupianIv);
                            loadStoredImage(dataBean.getAd_img());
                            advertisingLianjieEt.setText(dataBean.getAd_url());
                            // 首页轮播 keeps its days count; its total is worked out from the days
                            // again on submit.
                            advertisingLunboDayEt.setText(dataBean.getPay_day());
                            advertisingSuijiLl.setVisibility(View.GONE);
                            advertisingLunbotuLl.setVisibility(View.VISIBLE);
                            advertisingMaiduanLl.setVisibility(View.GONE);
                            break;
                        }

                    }
                }
            }

            @Override
            public void fail(String errorCode, String msgStr) {
                PRogDialog.ProgressDialogDismiss();
                // A refusal comes as the whole reply; its message is shown.
                String message = FastJsonUtils.getStr(msgStr, "message");
                Toast.makeText(AdvertisingActivity.this, message.isEmpty() ? msgStr : message, Toast.LENGTH_SHORT).show();
            }
        });
    }

}
