/*
 * Sells a pinned placement for the forum item whose forum_id arrives in the launching intent.
 * onCreate wires the views, builds the shared dropdown popup and the date picker, and requests the
 * pricing setup; the success callback fills `bean`, the row list, the day grid and the first
 * price. The user then picks the level, the row, the day count and immediate or timed start, while
 * the screen keeps the end time and the price shown in step with those choices. The confirm button
 * asks for a payment password, then posts the order with the selected ids, the start time in
 * seconds and the displayed price. The price and end-time code indexes the day list loaded by
 * getData, so it relies on that request having succeeded.
 */
package com.obveria.cityonhand.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.adapter.ArticleUpAdapter;
import com.obveria.cityonhand.adapter.GMSpnnerAdapter;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.base.BaseActivity;
import com.obveria.cityonhand.base.MyOkHttp;
import com.obveria.cityonhand.entity.ArtcleUpBean;
import com.obveria.cityonhand.entity.PopupSpnnerBean;
import com.obveria.cityonhand.network.Api;
import com.obveria.cityonhand.widget.GMSpnner;
import com.obveria.cityonhand.widget.GMTitleBar;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.FormBody;

//加置顶
public class ArticleUpActivity extends BaseActivity {

    @BindView(R.id.title)
    GMTitleBar title;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.name2)
    TextView name2;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.radio_1)
    ImageView radio1;
    @BindView(R.id.radio_text1)
    TextView radioText1;
    /**
     * 一级广告位
     */
    @BindView(R.id.gms_name)
    GMSpnner gmsName;
    @BindView(R.id.gms_ad_position)
    GMSpnner gmsAdPosition;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_e)
    TextView tvE;
    @BindView(R.id.gms_start_time)
    GMSpnner gmsStartTime;
    @BindView(R.id.gms_end_time)
    GMSpnner gmsEndTime;
    @BindView(R.id.group_1)
    Group group1;
    @BindView(R.id.tv_rmb)
    TextView tvRmb;
    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.radio_2)
    ImageView radio2;
    @BindView(R.id.radio_text2)
    TextView radioText2;
    @BindView(R.id.tv_wring)
    TextView tvWring;
    @BindView(R.id.group_2)
    Group group2;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.cl_up)
    ConstraintLayout clUp;
    @BindView(R.id.qb_ok)
    QMUIRoundButton qbOk;
    /**
     * oneSpnnerId holds the level type from oneSpnnerList (1 or 2). twoSpnnerId holds the 1-based
     * row type, which stays 0 until getData picks the first row.
     */
    private int oneSpnnerId = 1, twoSpnnerId = 0;

    /**
     * This is the popup's inflated content. Its inner RecyclerView shows either the level list or
     * the row list through the single shared `adapter`.
     */
    private View view;
    private RecyclerView recyclerViewPopup;
    PopupWindow popupWindow;
    private GMSpnnerAdapter adapter = new GMSpnnerAdapter();
    private List<PopupSpnnerBean> oneSpnnerList = new ArrayList<>();
    /**
     * twoSpnnerList starts empty and is filled in getData with one row per entry of one_top_money.
     */
    private List<PopupSpnnerBean> twoSpnnerList = new ArrayList<>();

    //时间选择器
    private TimePickerView pvTime;
    //当前时间
    private Date nowDate = new Date(System.currentTimeMillis());
    /**
     * setEndTime changes endDate in place with setTime rather than creating a new Date.
     */
    private Date endDate = new Date(System.currentTimeMillis());
    /**
     * starDate starts as the same object as nowDate. Immediate mode reassigns it to nowDate, and
     * the picker replaces it with the chosen date.
     */
    private Date starDate = nowDate;

    //天数适配器
    private ArticleUpAdapter articleUpAdapter = new ArticleUpAdapter();
    //板块信息
    ArtcleUpBean bean;
    /**
     * upType is sent as the "atonce" form field. Choosing level 2 also sets it to "2".
     */
    private String upType = "1"; //1.立即置顶，2.时间置顶

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_up);
        ButterKnife.bind(this);
        // The popup must exist before any dropdown click calls showPopupwindow.
        setPopupwindow();
        setListData();
        //查询数据
        getData(getIntent().getStringExtra("forum_id"));
        initTimePicker();
    }

    private void setListData() {
        oneSpnnerList.add(new PopupSpnnerBean(1, "一级广告位"));
        oneSpnnerList.add(new PopupSpnnerBean(2, "二级广告位"));

        radio1.setImageResource(R.mipmap.ic_circle_radio_blue);
        radio2.setImageResource(R.mipmap.ic_circle_radio_white);

        // Day options are laid out three per row.
        recycler.setLayoutManager(new GridLayoutManager(this, 3));

        recycler.setAdapter(articleUpAdapter);

        //选择时间点击事件
        articleUpAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The day strings are parsed as integers. The price is the day count times the
                // per-day rate held by the adapter, so day "7" with rate 10 shows "70".
                articleUpAdapter.setPositions(position);
                setEndTime(Integer.valueOf(articleUpAdapter.getData().get(articleUpAdapter.getPositions())));
                tvRmb.setText(Integer.valueOf(articleUpAdapter.getData().get(articleUpAdapter.getPositions())) * articleUpAdapter.getRmb() + "");
            }
        });

        gmsStartTime.setTextTxt(getTime(starDate));
        // In immediate mode the start time is fixed to now and is not clickable. Timed mode
        // re-enables it.
        gmsStartTime.setClickable(false);

        title.setBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    //设置PopWindow
    private void setPopupwindow() {
        popupWindow = new PopupWindow();
        // The layout is inflated with no parent, and the popup supplies the window for it.
        view = LayoutInflater.from(this).inflate(R.layout.popup_rant_home_spnner, null);
        popupWindow.setContentView(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable lets a tap outside the popup dismiss it.
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        recyclerViewPopup = view.findViewById(R.id.recycler);
        recyclerViewPopup.setLayoutManager(new LinearLayoutManager(this));
    }

    //显示popupwindow
    private void showPopupwindow(final GMSpnner view, final boolean isOne) {
        recyclerViewPopup.setAdapter(adapter);
        // The width is matched to the anchor spinner on every show, because the spinner's width is
        // only known after layout.
        popupWindow.setWidth(view.getWidth());//宽度要在弹出前适配
        if (isOne) {
            adapter.setList(oneSpnnerList);
        } else {
            adapter.setList(twoSpnnerList);
        }

        if (popupWindow != null) {

            // The click listener is replaced on every show, so it always captures the `isOne` that
            // matches the list now loaded.
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    if (isOne) {
                        // When isOne is true the adapter holds oneSpnnerList, so position indexes
                        // the same entry in both lists.
                        oneSpnnerId = ArticleUpActivity.this.adapter.getData().get(position).getType();
                        gmsName.setTextTxt(oneSpnnerList.get(position).getName());
                        // Level 1 shows the day-based options and price, then reuses the radio-1
                        // handler to reset to immediate start.
                        if (oneSpnnerId == 1) {
                            group1.setVisibility(View.VISIBLE);
                            group2.setVisibility(View.GONE);
                            //组件一的价格
                            tvRmb.setText(Integer.valueOf(articleUpAdapter.getData().get(articleUpAdapter.getPositions())) * articleUpAdapter.getRmb() + "");
                            onViewClicked(radio1);
                        } else {
                            // Level 2 hides the day grid and shows the single fixed price
                            // two_top_money instead of a days-times-rate price.
                            group1.setVisibility(View.GONE);
                            group2.setVisibility(View.VISIBLE);
                            //组件二的价格
                            if (bean != null) {
                                tvRmb.setText(bean.getTwo_top_money());
                            }
                            upType = "2";
                        }
                    } else {
                        twoSpnnerId = ArticleUpActivity.this.adapter.getData().get(position).getType();
                        gmsAdPosition.setTextTxt(ArticleUpActivity.this.adapter.getData().get(position).getName());
                        // Rows were built one per one_top_money entry, so the row position picks
                        // that row's per-day rate. This needs `bean` from a successful getData.
                        articleUpAdapter.setRmb(Integer.valueOf(bean.getOne_top_money().get(position)));
                        tvRmb.setText(articleUpAdapter.getRmbAll());
                    }
                    popupWindow.dismiss();
                }
            });
            // The list drops down directly under the spinner that opened it.
            popupWindow.showAsDropDown(view);
        }
    }

    @OnClick({R.id.gms_name, R.id.radio_1, R.id.radio_text1, R.id.radio_2, R.id.radio_text2, R.id.gms_ad_position, R.id.gms_start_time, R.id.gms_end_time, R.id.qb_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.gms_name:
                showPopupwindow(gmsName, true);
                break;
            case R.id.gms_ad_position:
                showPopupwindow(gmsAdPosition, false);
                break;
            case R.id.gms_start_time:
                // The picker is built at the end of onCreate, so it is checked for null before
                // showing.
                if (pvTime != null) {
                    pvTime.show();
                }
                break;
            case R.id.radio_1:
            case R.id.radio_text1:
                radio1.setImageResource(R.mipmap.ic_circle_radio_blue);
                radio2.setImageResource(R.mipmap.ic_circle_radio_white);
                upType = "1";
                // Immediate mode puts the start back to the time the screen was created and
                // recomputes the end from the selected day count.
                starDate = nowDate;
                setEndTime(Integer.valueOf(articleUpAdapter.getData().get(articleUpAdapter.getPositions())));
                gmsStartTime.setClickable(false);
                gmsStartTime.setTextTxt(getTime(starDate));
                break;
            case R.id.radio_2:
            case R.id.radio_text2:
                radio1.setImageResource(R.mipmap.ic_circle_radio_white);
                radio2.setImageResource(R.mipmap.ic_circle_radio_blue);
                upType = "2";
                // Timed mode keeps whatever start date was last set, and the user can now open the
                // picker to change it.
                gmsStartTime.setClickable(true);

                break;
            case R.id.qb_ok:
                //支付处理
                showPsd(getIntent().getStringExtra("forum_id"));
                break;
        }
    }

    //时间选择器
    private void initTimePicker() {
        pvTime = new TimePickerBuilder(ArticleUpActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picked date becomes the new start, and the end is moved to start plus the
                // selected day count.
                gmsStartTime.setTextTxt(getTime(date));
                starDate = date;
                setEndTime(Integer.valueOf(articleUpAdapter.getData().get(articleUpAdapter.getPositions())));
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, true, true, true})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true).build();

        // The picker runs as a dialog, so its container is stretched full width and pinned to the
        // bottom with no side margins.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);//设置半透明
            }
        }
    }

    //用来获取时间字符串
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // postDate parses this same pattern back out of the start field, so the two patterns must
        // stay identical.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    private void setEndTime(int i) {
        // One day is 86,400,000 ms, which still fits in an int. The product with the day count is
        // done in long, so 3 days adds 259,200,000 ms to the start time.
        long a = 24 * 60 * 60 * 1000;
        long endTimes = a * i;
        endDate.setTime(starDate.getTime() + endTimes);
        gmsEndTime.setTextTxt(getTime(endDate));
    }

    private void getData(String forum_id) {
        FormBody formBody = new FormBody.Builder()
                .add("forum_id", forum_id)
                .build();
        // On success the result is cast to ArtcleUpBean. The screen's pricing state is filled in
        // here.
        MyOkHttp.getInstance().newPost(this, ArtcleUpBean.class, Api.getURL() + "action/tag/topSetting", formBody, new MyOkHttp.CallBack() {
            @Override
            public void success(Object result) {
                bean = (ArtcleUpBean) result;
                tvName.setText(bean.getName());
                // Each price in one_top_money becomes a row entry with type i + 1, so three prices
                // give types 1, 2 and 3.
                for (int i = 0; i < bean.getOne_top_money().size(); i++) {
                    twoSpnnerList.add(new PopupSpnnerBean(i + 1, "第" + (i + 1) + "行"));
                }
                articleUpAdapter.setList(bean.getDay());

                // The screen starts on the first row and its rate, matching twoSpnnerId = 1.
                articleUpAdapter.setRmb(Integer.valueOf(bean.getOne_top_money().get(0)));
                gmsAdPosition.setTextTxt(twoSpnnerList.get(0).getName());
                twoSpnnerId = twoSpnnerList.get(0).getType();

                // The initial end time and price use whichever day index the adapter currently
                // reports as selected.
                setEndTime(Integer.valueOf(articleUpAdapter.getData().get(articleUpAdapter.getPositions())));
                tvRmb.setText(Integer.valueOf(articleUpAdapter.getData().get(articleUpAdapter.getPositions())) * articleUpAdapter.getRmb() + "");
            }

            @Override
            public void fail(String code, String msg) {
                // Without the pricing setup the screen cannot work, so a failed request closes it.
                finish();
            }
        });
    }

    private void postDate(String forum_id, String password) {
        // The start time is read back from the displayed text, which is in the getTime pattern,
        // and parsed to milliseconds.
        SimpleDateFormat sim = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date dt2 = sim.parse(gmsStartTime.getText(), new ParsePosition(0));
        long startTime = dt2.getTime();

        FormBody formBody = new FormBody.Builder()
                .add("forum_id", forum_id)
                .add("type", String.valueOf(oneSpnnerId))
                .add("atonce", upType)
                .add("psw", password)
                .add("order_no", String.valueOf(twoSpnnerId))
                .add("startime", String.valueOf(startTime / 1000l))
                .add("num", tvRmb.getText().toString())
                .add("day",articleUpAdapter.getData().get(articleUpAdapter.getPositions()))
                .add("u_id", CityOnHandApplication.UserPF.readUserId())
                .build();
        MyOkHttp.getInstance().newPostShowToast(this, Api.getURL() + "action/tag/house_pay_ajax", formBody, new MyOkHttp.CallBack() {
            @Override
            public void success(Object result) {
                // A successful payment closes the screen.
                finish();
            }

            @Override
            public void fail(String code, String msg) {
                // A "403" failure code opens MyPayActivity. Other failures leave the screen open.
                if (code.equals("403")) {
                    ArticleUpActivity.this.startActivity(new Intent(ArticleUpActivity.this, MyPayActivity.class));
                }
            }
        });
    }

    private void showPsd(String forum_id) {
        final EditText et = new EditText(this);
        // The password is masked while it is typed.
        et.setTransformationMethod(PasswordTransformationMethod.getInstance());

        new AlertDialog.Builder(this).setTitle("请输入支付密码")
                .setView(et)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        //按下确定键后的事件
                        if (!et.getText().toString().equals("")) {
                            postDate(forum_id, et.getText().toString());
                        } else {
                            Toast.makeText(ArticleUpActivity.this, "密码不可为空", Toast.LENGTH_SHORT).show();
                            et.setText("");
                        }
                    }
                }).setNegativeButton("取消", null).show();

    }
}
