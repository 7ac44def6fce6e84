/*
 * Lists names from the server in a plain list and returns the tapped entry through activity
 * results, one screen per level. items and the adapter are filled together in the request
 * callback, so a tapped row's position indexes both. A city tap starts a second instance of this
 * same activity. This instance finishes only after the nested one reports a district, and then
 * adds the city fields to that district's result.
 */
package com.obveria.cityonhand.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.base.BaseActivity;
import com.obveria.cityonhand.base.MyOkHttp;
import com.obveria.cityonhand.constant.IntentCode;
import com.obveria.cityonhand.network.Api;
import com.obveria.cityonhand.network.FastJsonUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * 选择地区. With "is_city" true it lists the cities (getCityShi); a tapped city opens this screen
 * again with the city's "id" for its districts (getCityQu), and the district comes back under
 * RESULT_AREA_LIST. The pair then goes back to the caller (AddAddressActivity, REQUEST_CITY_LIST)
 * under RESULT_CITY_LIST as city_id, city_address, area_id and area_address. Each entry of the
 * server's list is an {id, name} object.
 */
public class CityAreaActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private boolean isCity;
    /**
     * Replaced by the parsed reply. Its order matches the adapter rows, which onItemClick relies
     * on.
     */
    private List<JSONObject> items = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    // 选中的城市
    private JSONObject city;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_area;
    }

    @Override
    protected void initViews() {
        bindExit();
        isCity = getIntent().getBooleanExtra("is_city", false);
        setHeadName(isCity ? "选择城市" : "选择区县");
        ListView listView = findViewById(R.id.lv_city_area);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        FormBody.Builder builder = new FormBody.Builder();
        String url = Api.getURL() + "action/ac_user/getCityShi";
        // At the district level the city id is sent as "shi" to a different action. At the city
        // level the form is sent empty.
        if (!isCity) {
            builder.add("shi", getIntent().getStringExtra("id"));
            url = Api.getURL() + "action/ac_user/getCityQu";
        }
        MyOkHttp.getInstance().post(this, url, builder.build(), new MyOkHttp.CallBack() {
            @Override
            public void success(Object obj) {
                items = FastJsonUtils.getObjectsList(obj.toString(), JSONObject.class);
                adapter.clear();
                for (JSONObject item : items) {
                    adapter.add(item.getString("name"));
                }
            }

            @Override
            public void fail(String code, String msg) {
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        JSONObject item = items.get(position);
        if (isCity) {
            // Kept so onActivityResult can add this city's id and name to the district's result.
            city = item;
            Intent intent = new Intent(this, CityAreaActivity.class);
            intent.putExtra("id", item.getString("id"));
            startActivityForResult(intent, IntentCode.REQUEST_AREA_LIST);
        } else {
            Intent data = new Intent();
            data.putExtra("area_id", item.getString("id"));
            data.putExtra("area_address", item.getString("name"));
            // Uses the custom result code rather than RESULT_OK, and the city level checks for
            // exactly this code.
            setResult(IntentCode.RESULT_AREA_LIST, data);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other outcome, such as backing out of the district list, leaves the city list open
        // for another choice.
        if (requestCode == IntentCode.REQUEST_AREA_LIST && resultCode == IntentCode.RESULT_AREA_LIST && data != null) {
            // The district's own result intent is reused, so it carries area_id and area_address
            // along with the city fields.
            data.putExtra("city_id", city.getString("id"));
            data.putExtra("city_address", city.getString("name"));
            setResult(IntentCode.RESULT_CITY_LIST, data);
            finish();
        }
    }
}
