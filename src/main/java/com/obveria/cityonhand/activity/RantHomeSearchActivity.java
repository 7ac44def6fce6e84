/*
 * Lets the user search housing-estate names in their current city and return the chosen one to the
 * caller. A Baidu location client finds the city, strips "市" from it, and stores the result in the
 * city field. It then runs getList with the current search text. Each edit of the search box runs
 * getList again. getList posts the city and the text to the server and fills the adapter with the
 * parsed results. Tapping a result sends back its name and serial number under RESULT_AREA and
 * closes the screen.
 */
package com.obveria.cityonhand.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.adapter.RantHomeSearchAdapter;
import com.obveria.cityonhand.base.BaseActivity;
import com.obveria.cityonhand.base.MyOkHttp;
import com.obveria.cityonhand.constant.IntentCode;
import com.obveria.cityonhand.entity.RantHomeSearchBean;
import com.obveria.cityonhand.network.Api;
import com.obveria.cityonhand.network.FastJsonUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class RantHomeSearchActivity extends BaseActivity {

    @BindView(R.id.ranthomesearch_no)
    TextView ranthomesearchNo;
    @BindView(R.id.ranthomesearch_et)
    EditText ranthomesearchEt;
    @BindView(R.id.ranthomesearch_del)
    ImageView ranthomesearchDel;
    @BindView(R.id.ranthomesearch_recycler)
    RecyclerView ranthomesearchRecycler;
    /**
     * Starts empty, so any search made before the first location arrives is sent with an empty
     * city_name.
     */
    String city = "";
    private Context context;
    /**
     * Replaced, not appended to, by each successful response.
     */
    private List<RantHomeSearchBean> list = new ArrayList<>();
    private RantHomeSearchAdapter adapter = new RantHomeSearchAdapter();
    private LocationClient mLocationClient = null;//声明LocationClient类
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rant_home_search);
        ButterKnife.bind(this);
        // Kept for the toast inside the network callback, where this refers to the anonymous
        // callback object.
        context=this;
        //声明LocationClient类
        mLocationClient = new LocationClient(getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        // Address data is requested so that BDLocation.getCity can return a value. Without it the
        // listener would return early.
        option.setIsNeedAddress(true);
        option.setNeedNewVersionRgc(true);
        mLocationClient.setLocOption(option);
        //注册监听函数
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {

            @Override
            public void onReceiveLocation(BDLocation location) {
                if (location == null || location.getCity() == null) {
                    return;
                }
                // replace removes every occurrence of "市" in the city name, not just a trailing
                // one.
                city = location.getCity().replace("市", "");
                // The load uses the current text, and it runs only once a city is known.
                getList(ranthomesearchEt.getText().toString());
            }

        });
        // Must run after the listener is registered, so that no location is delivered before a
        // handler exists.
        mLocationClient.start();
        ranthomesearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit sends a request, including clearing the box, which sends an empty
                // name.
                getList(s.toString());
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                Intent intent=new Intent();
                // The row index i is applied to the adapter's current data, which is the list set
                // by the latest successful response.
                intent.putExtra("address",adapter.getData().get(i).getName());
                intent.putExtra("addressId",adapter.getData().get(i).getSerial_no());
                // The result code is RESULT_AREA, not RESULT_OK, and the caller must check for that
                // code to read address and addressId.
                setResult(IntentCode.RESULT_AREA,intent);
                finish();
            }
        });
        ranthomesearchRecycler.setLayoutManager(new LinearLayoutManager(this));
        ranthomesearchRecycler.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        if (mLocationClient != null) {
            // Stops location updates so that the listener no longer calls getList after the
            // activity is gone.
            mLocationClient.stop();
        }
        super.onDestroy();
    }

    @OnClick({R.id.ranthomesearch_no, R.id.ranthomesearch_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ranthomesearch_no:
                finish();
                break;
            case R.id.ranthomesearch_del:
                // Setting empty text fires afterTextChanged, which reloads the list with an empty
                // name.
                ranthomesearchEt.setText("");
                break;
        }
    }
    private void getList(String s) {
        FormBody body = new FormBody.Builder().add("city_name",city).add("name",s).build();
        MyOkHttp.getInstance().newPostNotClass(this, Api.getURL() + "action/ac_house/getXiaoQuName", body,new MyOkHttp.CallBack(){
            @Override
            public void fail(String code, String msg) {

            }

            @Override
            public void success(Object object) {
                // The response is parsed from its string form into a list of RantHomeSearchBean.
                list=FastJsonUtils.getObjectsList(object.toString(),RantHomeSearchBean.class);
                adapter.setList(list);
                // An empty result clears the list and shows a toast; a non-empty one just replaces
                // the rows.
                if (list.size()==0){
                    Toast.makeText(context, "暂无数据", Toast.LENGTH_SHORT).show();
                }

            }

        });
    }
}
