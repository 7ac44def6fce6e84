/*
 * Shows the car series for the brand whose bcode arrives in the starting intent, and returns the
 * tapped series to the caller. initDatas reads bcode and posts it to the series endpoint, and
 * success fills the adapter with the reply's list. A tap finishes the screen with RESULT_CAR_TYPE
 * and an intent carrying bcode, scode and sname, which CarBrandActivity passes on.
 */
package com.obveria.cityonhand.activity.post;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obveria.cityonhand.R;
import com.obveria.cityonhand.adapter.posts.car.CarTypeAdapter;
import com.obveria.cityonhand.base.BaseActivity;
import com.obveria.cityonhand.base.MyOkHttp;
import com.obveria.cityonhand.base.adapter.RecyclerBaseAdapter;
import com.obveria.cityonhand.base.adapter.interf.rv_adapter.OnRecyclerItemListener;
import com.obveria.cityonhand.constant.IntentCode;
import com.obveria.cityonhand.entity.BaseBean;
import com.obveria.cityonhand.entity.posts.car.CarTypeBean;
import com.obveria.cityonhand.network.Api;
import com.obveria.cityonhand.widget.GMTitleBar;

import java.util.List;

import okhttp3.FormBody;

public class CarTypeActivity extends BaseActivity implements MyOkHttp.OkResultInterface, OnRecyclerItemListener {

    @BindView(R.id.gm_title)
    GMTitleBar gmTitle;
    @BindView(R.id.rv_car_type)
    RecyclerView rvCarType;


    private CarTypeAdapter carTypeAdapter;
    /**
     * Brand code taken from the intent extra "bcode"; the series request sends it as its only form
     * field.
     */
    private String bCode;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_type;
    }

    @Override
    protected void initViews() {

        carTypeAdapter = new CarTypeAdapter();
        carTypeAdapter.setOnItemClickListener(this);
        rvCarType.setLayoutManager(new LinearLayoutManager(this));
        rvCarType.setAdapter(carTypeAdapter);

        gmTitle.setBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void initDatas() {
        // Read here, before getCarTypeList, which needs it to build the form body.
        bCode = getIntent().getStringExtra("bcode");

        getCarTypeList();
    }

    /**
     * 请求车系数据
     */
    private void getCarTypeList() {
        FormBody body = new FormBody.Builder()
                .add("bcode", bCode)
                .build();
        MyOkHttp.postForAsync(Api.getURL() + "action/ac_car/getCarSeries", body, this, new CarTypeBean());
    }

    @Override
    public void onFailure(String errorCode, String errorMsg, String requestUrl) {

    }

    @Override
    public void success(BaseBean baseBean) {
        // Replies of any other bean type are ignored.
        if (baseBean instanceof CarTypeBean) {
            CarTypeBean carTypeBean = (CarTypeBean) baseBean;
            List<CarTypeBean.CarTypeInfo> carTypeInfoList = carTypeBean.getObj();
            carTypeAdapter.refreshData(carTypeInfoList);
        }

    }

    @Override
    public void onItemClick(RecyclerBaseAdapter adapter, View view, Object object) {
        if (object instanceof CarTypeBean.CarTypeInfo) {
            CarTypeBean.CarTypeInfo carTypeInfo = (CarTypeBean.CarTypeInfo) object;
            Intent intent = new Intent();
            intent.putExtra("bcode", carTypeInfo.getBcode());
            intent.putExtra("scode", carTypeInfo.getScode());
            intent.putExtra("sname", carTypeInfo.getSname());
            // RESULT_CAR_TYPE is the code that CarBrandActivity's onActivityResult checks before
            // passing this intent on to its own caller.
            setResult(IntentCode.RESULT_CAR_TYPE, intent);
            finish();
        }

    }
}
