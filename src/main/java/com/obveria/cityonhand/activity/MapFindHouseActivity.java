/*
 * After a location attempt, two requests with the same house_status and house_type filter fill the
 * area chips (inMapHouse) and the map markers (getMapHouse). An area is picked by chip, by marker,
 * or automatically as the first chip. Picking one stores its serial in serialNo, clears the list
 * and loads page 1 of getMapHouseList; later pages come from the list's load-more. All callbacks
 * share serialNo, page, lat and lng, and replies for an area no longer chosen are dropped. The
 * MapView gets the activity's resume, pause and destroy calls.
 */
package com.obveria.cityonhand.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.adapter.MapFindHouseHerizontalAdapter;
import com.obveria.cityonhand.adapter.MapFindHouseVerticalAdapter;
import com.obveria.cityonhand.base.BaseActivity;
import com.obveria.cityonhand.base.MyOkHttp;
import com.obveria.cityonhand.entity.InMapBean;
import com.obveria.cityonhand.entity.MapHouseListBean;
import com.obveria.cityonhand.network.Api;
import com.obveria.cityonhand.network.FastJsonUtils;
import com.obveria.cityonhand.utils.BaiduLocationUtil;

import java.util.List;

import okhttp3.FormBody;

/**
 * 地图找房: the areas that have houses of the listing page's status and type, as chips and as map
 * markers; choosing one lists its houses (paged, with their distance from the user).
 * Extras: house_status, house_type (from the listing page's gomap).
 */
public class MapFindHouseActivity extends BaseActivity {

    private MapView mMapView;
    private BaiduMap mBaiduMap;
    private MapFindHouseHerizontalAdapter areaAdapter = new MapFindHouseHerizontalAdapter();
    private MapFindHouseVerticalAdapter houseAdapter = new MapFindHouseVerticalAdapter();
    private TextView emptyView;
    private String houseStatus;
    private String houseType;
    /**
     * Empty until an area is chosen. It is also the key used to drop replies for an area no longer
     * chosen.
     */
    private String serialNo = "";
    /**
     * lat and lng stay empty without a location fix and are then sent as empty strings.
     */
    private String lat = "";
    private String lng = "";
    /**
     * The last page accepted for the current area. For example, after pages 1 and 2 are accepted
     * it is 2, so load-more asks for 3. A failed load leaves it unchanged, so the retry asks for
     * the same page.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map SDK is initialised before setContentView because the layout contains the
        // MapView.
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.activity_map_find_house);
        bindExit();
        setHeadName("地图找房");
        houseStatus = getIntent().getStringExtra("house_status");
        houseType = getIntent().getStringExtra("house_type");
        mMapView = findViewById(R.id.map_find_house_map);
        mBaiduMap = mMapView.getMap();
        emptyView = findViewById(R.id.map_find_house_empty);

        RecyclerView areas = findViewById(R.id.map_find_house_areas);
        areas.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        areas.setAdapter(areaAdapter);
        areaAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                selectArea(areaAdapter.getData().get(position).getSerial_no());
            }
        });
        RecyclerView houses = findViewById(R.id.map_find_house_list);
        houses.setLayoutManager(new LinearLayoutManager(this));
        houses.setAdapter(houseAdapter);
        houseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                MapHouseListBean house = houseAdapter.getData().get(position);
                Intent intent = new Intent(MapFindHouseActivity.this, HousingMarketActivity.class);
                // Opens the detail page with the house's url, id and cover image; type is always
                // "2".
                intent.putExtra("house_url", house.getUrl());
                intent.putExtra("fid", house.getFid());
                intent.putExtra("img", house.getFmpic());
                intent.putExtra("type", "2");
                intent.putExtra("house_title", "房产详情");
                startActivity(intent);
            }
        });
        houseAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getHouseList(page + 1);
            }
        });
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // A marker without extra info is left to the map's default handling by returning
                // false. The markers added in showMarkers always carry a bundle.
                if (marker.getExtraInfo() == null) {
                    return false;
                }
                selectArea(marker.getExtraInfo().getString("serial_no"));
                return true;
            }
        });

        // The distances need the user's position; without a fix the lists still load.
        BaiduLocationUtil.getPosition(new BaiduLocationUtil.OnGetBaiDuPositon() {
            @Override
            public void onGetPositoinSuccess(double longitude, double latitude) {
                lat = String.valueOf(latitude);
                lng = String.valueOf(longitude);
                // Both branches call getAreas, so the areas load with or without a position.
                getAreas();
            }

            @Override
            public void onGetPositoinFail(BDLocation point) {
                getAreas();
            }
        });
    }

    /**
     * Returns a new builder on each call because getHouseList adds more fields to it. Missing
     * extras are sent as empty strings.
     */
    private FormBody.Builder params() {
        return new FormBody.Builder()
                .add("house_status", houseStatus == null ? "" : houseStatus)
                .add("house_type", houseType == null ? "" : houseType);
    }

    /** The areas (chips) and their places on the map; the first area is chosen. */
    private void getAreas() {
        // The chip request and the marker request run independently, so one can succeed while the
        // other fails.
        MyOkHttp.getInstance().post(this, Api.getURL() + "action/ac_house/inMapHouse", params().build(), new MyOkHttp.CallBack() {
            @Override
            public void success(Object obj) {
                List<InMapBean> list = FastJsonUtils.getObjectsList(obj.toString(), InMapBean.class);
                areaAdapter.setList(list);
                if (!list.isEmpty()) {
                    selectArea(list.get(0).getSerial_no());
                } else {
                    // The empty view is shown when there are no areas or the request fails. Only
                    // an accepted page-1 reply hides it again.
                    emptyView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void fail(String code, String msg) {
                emptyView.setVisibility(View.VISIBLE);
            }
        });
        MyOkHttp.getInstance().post(this, Api.getURL() + "action/ac_house/getMapHouse", params().build(), new MyOkHttp.CallBack() {
            @Override
            public void success(Object obj) {
                showMarkers(JSON.parseArray(obj.toString()));
            }

            @Override
            public void fail(String code, String msg) {
            }
        });
    }

    /** One marker per area: {serial_no, name, num, lat, lng}; the map centres on the first. */
    private void showMarkers(JSONArray points) {
        // Clearing first removes the earlier overlays, so each call replaces the markers rather
        // than adding to them.
        mBaiduMap.clear();
        // A null array draws nothing, and the map is still cleared.
        for (int i = 0; points != null && i < points.size(); i++) {
            JSONObject point = points.getJSONObject(i);
            LatLng latLng = new LatLng(point.getDoubleValue("lat"), point.getDoubleValue("lng"));
            // The view is inflated only to render the marker icon and is never attached to the
            // screen.
            View view = LayoutInflater.from(this).inflate(R.layout.item_pop_map_find_house_herizontal, null);
            TextView label = view.findViewById(R.id.tv_name);
            // For example, name "A" and num "12" make the label "A 12套".
            label.setText(point.getString("name") + " " + point.getString("num") + "套");
            label.setBackgroundResource(R.drawable.conner2_blue_sold_stroken);
            Marker marker = mBaiduMap.addOverlay(new MarkerOptions().position(latLng)
                    .icon(BitmapDescriptorFactory.fromView(view)));
            Bundle info = new Bundle();
            info.putString("serial_no", point.getString("serial_no"));
            marker.setExtraInfo(info);
            // The map centres on the first point only.
            if (i == 0) {
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
            }
        }
    }

    private void selectArea(String serial) {
        // null becomes "" so the equals test in getHouseList's callback never meets null.
        serialNo = serial == null ? "" : serial;
        areaAdapter.setSerial_no(serialNo);
        // Clears the old area's houses before the new request, so they are not shown while the new
        // area loads.
        houseAdapter.setList(null);
        getHouseList(1);
    }

    /** One page of the chosen area's houses; an empty page ends the list. */
    private void getHouseList(final int requestPage) {
        // Captures the area at request time. The callback compares it with serialNo, so a slow
        // reply for an earlier area is dropped.
        final String forArea = serialNo;
        FormBody body = params()
                .add("serial_no", serialNo)
                .add("lat", lat)
                .add("lng", lng)
                .add("page", String.valueOf(requestPage))
                .build();
        MyOkHttp.getInstance().post(this, Api.getURL() + "action/ac_house/getMapHouseList", body, new MyOkHttp.CallBack() {
            @Override
            public void success(Object obj) {
                if (!forArea.equals(serialNo)) {
                    return;
                }
                List<MapHouseListBean> list = FastJsonUtils.getObjectsList(obj.toString(), MapHouseListBean.class);
                page = requestPage;
                // A page-1 reply replaces the list and sets the empty view; any later page is
                // appended.
                if (requestPage == 1) {
                    houseAdapter.setList(list);
                    emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    houseAdapter.addData(list);
                }
                // An empty page ends load-more; a non-empty page lets it fire again.
                if (list.isEmpty()) {
                    houseAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    houseAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }

            @Override
            public void fail(String code, String msg) {
                houseAdapter.getLoadMoreModule().loadMoreFail();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed before the activity's own teardown.
        mMapView.onDestroy();
        super.onDestroy();
    }
}
