/*
 * Notification hub with five rows, each with an unread-count badge filled from an intent extra.
 * onCreate runs initview, initinfo and initlis in that order, because the last two use the view
 * fields that initview sets. Tapping a row opens that row's screen and hides its badge, which
 * stays hidden until the activity is created again, since the counts are only read in onCreate.
 */
package com.obveria.cityonhand.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obveria.cityonhand.R;
import com.obveria.cityonhand.activity.web.WebBrowseActivity;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.base.BaseActivity;
import com.obveria.cityonhand.network.Api;

public class NoticeActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout huitiedianzan;
    private RelativeLayout guanfanggonggao;
    private RelativeLayout ebicaozuo;
    private RelativeLayout toufangcaozuo;
    private RelativeLayout tuisongshenhe;
    private TextView htdz_num;
    private TextView gfgg_num;
    private TextView ebcz_num;
    private TextView toufang_num;
    private TextView tuisong_num;
    private ImageView window_head_left_img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        initview();
        initinfo();
        initlis();
    }

    /**
     * Each extra is a count string. "0" leaves the badge as the layout has it, and any other
     * string, for example "5", makes the badge visible showing "5". Mapping: tj_num feeds the
     * push-review row, ht_num the reply-like row, gf_num the official-notice row and eb_num the
     * ebicaozuo row.
     */
    private void initinfo() {
        setHeadName("通知");
        window_head_left_img.setVisibility(View.VISIBLE);
        String tj_num = getIntent().getStringExtra("tj_num");
        if (!tj_num.equals("0")) {
            tuisong_num.setVisibility(View.VISIBLE);
            tuisong_num.setText(tj_num);
        }
        String ht_num = getIntent().getStringExtra("ht_num");
        if (!ht_num.equals("0")) {
            htdz_num.setVisibility(View.VISIBLE);
            htdz_num.setText(ht_num);

        }
        String gf_num = getIntent().getStringExtra("gf_num");
        if (!gf_num.equals("0")) {
            gfgg_num.setVisibility(View.VISIBLE);
            gfgg_num.setText(gf_num);

        }
        String eb_num = getIntent().getStringExtra("eb_num");
        if (!eb_num.equals("0")) {
            ebcz_num.setVisibility(View.VISIBLE);
            ebcz_num.setText(eb_num);

        }
        // gg_num feeds the toufang badge; no row here is named after gg.
        String gg_num = getIntent().getStringExtra("gg_num");
        if (!gg_num.equals("0")) {
            toufang_num.setVisibility(View.VISIBLE);
            toufang_num.setText(gg_num);
        }

        bindExit();
    }

    private void initview() {
        huitiedianzan = (RelativeLayout) findViewById(R.id.huitiedianzan);
        guanfanggonggao = (RelativeLayout) findViewById(R.id.guanfanggonggao);
        ebicaozuo = (RelativeLayout) findViewById(R.id.ebicaozuo);
        toufangcaozuo = (RelativeLayout) findViewById(R.id.toufangcaozuo);
        tuisongshenhe = (RelativeLayout) findViewById(R.id.tuisongshenhe);
        htdz_num = (TextView) findViewById(R.id.huitiedianzan_num);
        gfgg_num = (TextView) findViewById(R.id.guanfanggonggao_num);
        ebcz_num = (TextView) findViewById(R.id.ebicaozuo_num);
        toufang_num = (TextView) findViewById(R.id.toufang_num);
        tuisong_num = (TextView) findViewById(R.id.tuisongshenhe_num);
        window_head_left_img = (ImageView) findViewById(R.id.window_head_left_image);
    }

    /**
     * All five rows share this activity as their listener, and onClick tells them apart by view
     * id.
     */
    private void initlis() {
        huitiedianzan.setOnClickListener(this);
        guanfanggonggao.setOnClickListener(this);
        ebicaozuo.setOnClickListener(this);
        toufangcaozuo.setOnClickListener(this);
        tuisongshenhe.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each badge is hidden right after its screen is started; the count is not re-read when
        // the user comes back.
        switch (v.getId()){
            case R.id.huitiedianzan:
                startActivity(new Intent(this,HuitiedzActivity.class));
                htdz_num.setVisibility(View.GONE);
                break;
            case R.id.guanfanggonggao:
                startActivity(new Intent(this,GuanfangggActivity.class));
                gfgg_num.setVisibility(View.GONE);
                break;
            case R.id.ebicaozuo:
                startActivity(new Intent(this,EbiczActivity.class));
                ebcz_num.setVisibility(View.GONE);
                break;
            case R.id.toufangcaozuo:
                startActivity(new Intent(this,TouFangTZActivity.class));
                toufang_num.setVisibility(View.GONE);
                break;
            case R.id.tuisongshenhe:
                // The push-review row opens the generic WebBrowseActivity rather than a native
                // screen. Its URL is Api.getURL() + "action/advert/push_list?u_id=<uid>&page=1",
                // always page 1, with the title "推送审核".
                Intent intent = new Intent(this,WebBrowseActivity.class );
                intent.putExtra("url", Api.getURL() + "action/advert/push_list"+"?u_id="+ CityOnHandApplication.UserPF.readUid()+"&page="+1);
                intent.putExtra("title","推送审核");
                startActivity(intent);
                tuisong_num.setVisibility(View.GONE);
                break;
        }
    }
}
