/*
 * Shows a Baidu map centered on the device's position and plots nearby users fetched from the
 * server as markers that differ by sex. A LocationClient sends a fix every 30 s to the inner
 * listener. Each fix updates the my-location layer, and the first fix also zooms, centers, shows
 * the address and asks for people near the device. Tapping the map clears all overlays, drops a
 * marker at that point and asks for people near it. Tapping a user marker shows a nickname bubble
 * that opens that user's detail screen. Both requests refill the shared nearUsers list and add
 * markers, and queryLat/queryLng hold the last searched point for the header button's web screen.
 */
package com.obveria.cityonhand.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.trinea.android.common.util.ParseUtils;

import com.android.widget.image.RoundImageView;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.base.BaseActivity;
import com.obveria.cityonhand.base.MyOkHttp;
import com.obveria.cityonhand.entity.NearUserEntity;
import com.obveria.cityonhand.network.Api;
import com.obveria.cityonhand.network.FastJsonUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * 地图界面
 *         <p/>
 *         ClickMarker---------标注点击事件---------mBaiduMap.setOnMarkerClickListener
 *         ClickMap-------地图点击事件---------mBaiduMap.setOnMapClickListener
 */
public class MapActivity extends BaseActivity implements View.OnClickListener, BaiduMap.OnMapClickListener {
    /**
     * The activity itself, kept so the anonymous listeners can inflate views and build intents.
     */
    private Context context;
    // 地图相关
    private BaiduMap mBaiduMap;

    // UI相关
    private MapView mMapView = null;
    // 定位相关
    LocationClient mLocClient;
    /**
     * Cleared on the first usable fix, so the zoom, centering, address display and request run
     * once even though fixes keep arriving every 30 s.
     */
    boolean isFirstLoc = true;// 是否首次定位


    /**
     * Last device fix, 0.0 until the first fix arrives; getDate() sends these coordinates.
     */
    private Double myLat = 0.0, myLng = 0.0;

    /**
     * Address string of the last fix, sent as the "location" form field; getNearPeople sends an
     * empty string when it is null.
     */
    private String mLocation = "";

    /**
     * Point last searched: the tapped point after a map tap, but each later location fix resets it
     * to the device position. onClick forwards it to the web screen.
     */
    private Double queryLat = 0.0, queryLng = 0.0;

    /**
     * Replaced as a whole by either request, and only when the response holds at least one user;
     * an empty result keeps the previous list.
     */
    private List<NearUserEntity> nearUsers = new ArrayList<>();

    private RelativeLayout mMarkerInfoLy;

    private Marker selectMarker;


    private LocationClientOption.LocationMode mCurrentMode;
    private MyLocationListenner myListener = new MyLocationListenner();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //在使用SDK各组件之前初始化context信息，传入ApplicationContext
        //注意该方法要再setContentView方法之前实现
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.activity_map);
        context = MapActivity.this;
        // 地图初始化
        mCurrentMode = LocationClientOption.LocationMode.Hight_Accuracy;
        mMapView = (MapView) findViewById(R.id.mapview);
        mMarkerInfoLy = (RelativeLayout) findViewById(R.id.id_marker_info);
        bindExit();
        setHeadName("地图");
        // The header's right text is handled by onClick, which opens the web near-people screen.
        setHeadTextClick(R.string.near_people, this);
        mBaiduMap = mMapView.getMap();
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);

        // 定位初始化
        mLocClient = new LocationClient(getApplicationContext());
        myListener = new MyLocationListenner();
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setIsNeedAddress(true);
        // Baidu lat/lng coordinates, so fixes line up with the map's own coordinate system without
        // conversion.
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setIsNeedAddress(true);
        option.setLocationMode(mCurrentMode);
        option.setScanSpan(30000);// 设置发起定位请求的间隔时间为30000ms
        mLocClient.setLocOption(option);
        // From here fixes are delivered to myListener.onReceiveLocation until onDestroy stops the
        // client.
        mLocClient.start();

        //实现标注点击事件
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {

            @Override
            public boolean onMarkerClick(Marker marker) {
                //拿到标注的信息
                final NearUserEntity nearUserEntity = (NearUserEntity) marker.getExtraInfo().get("info");

                if (nearUserEntity != null) {
                    try {

                        // Puts the tapped user's location into the same info_addr text view that
                        // shows the device address after the first fix.
                        popupInfo(nearUserEntity);

                        final View v = LayoutInflater.from(context).inflate(R.layout.map_marker_layout, null);

                        TextView mTextTv = (TextView) v.findViewById(R.id.marker_text);
                        RoundImageView mRoundImageView = (RoundImageView) v.findViewById(R.id.marker_img);
                        mTextTv.setText(nearUserEntity.getUser_nickname());

                        marker.getIcon().recycle();// 清除掉之前的bitmap
                        // 得到标注点的坐标
                        LatLng ll = marker.getPosition();
                        // 定义Maker坐标点
                        Point point = mBaiduMap.getProjection().toScreenLocation(ll);
                        // 修改对话框的位置，把坐标点往上升
                        point.y -= 47;
                        // Converts the raised screen point back to map coordinates. For example, a
                        // marker drawn at screen y=500 gets its bubble anchored at y=453, so the
                        // bubble sits above the icon instead of covering it.
                        LatLng llInfo = mBaiduMap.getProjection().fromScreenLocation(point);

                        //创建InfoWindow的点击事件监听者
                        InfoWindow.OnInfoWindowClickListener listener = new InfoWindow.OnInfoWindowClickListener() {
                            // Tapping the bubble opens the detail screen for this user's u_id.
                            public void onInfoWindowClick() {
                                Intent intent = new Intent(context, FriendDetailActivity.class);
                                intent.putExtra("uid", nearUserEntity.getU_id());
                                startActivity(intent);
                            }
                        };

                        // Renders the inflated nickname layout into a bitmap; the InfoWindow shows
                        // it with a y offset of 0, because the anchor point was already raised.
                        BitmapDescriptor mDescriptor = BitmapDescriptorFactory.fromView(v);

                        // 为弹出的InfoWindow添加点击事件
                        //将图片，位置，地址文本传入信息框Marker
                        InfoWindow mInfoWindow = new InfoWindow(mDescriptor, llInfo, 0, listener);

                        //显示弹窗信息框Marker
                        // 显示InfoWindow
                        mBaiduMap.showInfoWindow(mInfoWindow);

                    } catch (Exception e) {
                    }
                } else {
                    // Reports the click as not handled for markers without a user, such as the
                    // marker at a tapped point.
                    return false;
                }

                // Marks the click as consumed once a user marker's bubble has been attempted, even
                // if an exception was swallowed above.
                return true;
            }
        });


        //实现地图点击事件
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {

            @Override
            public void onMapPoiClick(MapPoi arg0) {

            }

            @Override
            public void onMapClick(LatLng latLng) {
                // Removes every overlay, including user markers from earlier searches, and closes
                // any open bubble before the new search.
                mBaiduMap.clear();
                mBaiduMap.hideInfoWindow();

                //获取经纬度
                double latitude = latLng.latitude;
                double longitude = latLng.longitude;
                // The tapped point becomes the query point for the web screen until the next
                // location fix overwrites it.
                queryLat = latitude;
                queryLng = longitude;

                //定义标识信息的点
                LatLng point = new LatLng(latitude, longitude);
                //设置标识信息的所有属性
                BitmapDescriptor bitmap = BitmapDescriptorFactory
                        .fromResource(R.drawable.icon_marka);
                // A plain marker at the tapped point, drawn before the search results arrive.
                MarkerOptions optionMy = new MarkerOptions()
                        .position(point)
                        .icon(bitmap);
                //在界面中添加标识信息
                Marker marker = (Marker) (mBaiduMap.addOverlay(optionMy));

                //设置标识信息携带的包裹，用于以后获取
                Bundle bundle = new Bundle();
                // A null entity under "info" makes the marker listener return false for this
                // marker.
                NearUserEntity nearUserEntity = null;
                bundle.putSerializable("info", nearUserEntity);
                marker.setExtraInfo(bundle);

                // Results arrive asynchronously and are added on top of the tapped-point marker.
                getDate(latitude, longitude);

            }
        });
    }

    /**
     * 弹出信息窗口
     *
     * @param info
     */
    protected void popupInfo(NearUserEntity info) {

        // Looks up the text view on each call; both overloads write to the same view.
        mUserAddr = (TextView) findViewById(R.id.info_addr);
        mUserAddr.setText(info.getLocation());
    }

    private TextView mUserAddr;

    /**
     * 弹出信息窗口
     *
     * @param addr
     */
    protected void popupInfo(String addr) {
        // Called with the device address on the first fix only.
        mUserAddr = (TextView) findViewById(R.id.info_addr);
        //显示当前定位地址
        mUserAddr.setText(addr);

    }

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            try {
                if (location == null || mMapView == null)
                    return;
                //拿到我的经纬度
                myLat = location.getLatitude();
                myLng = location.getLongitude();
                // Every fix moves the query point back to the device, discarding a point chosen by
                // tapping.
                queryLat = myLat;
                queryLng = myLng;

                String addr = location.getAddrStr();

                mLocation = addr;
                Log.d("MapActivity1", String.valueOf(myLat) + "----------" + String.valueOf(myLng));
                Log.d("MapActivity1", addr + "----------");
                // Feeds the fix's accuracy radius and direction to the my-location layer, which
                // the map enabled in onCreate.
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                        // 此处设置开发者获取到的方向信息，顺时针0-360
                        .direction(location.getDirection()).latitude(location.getLatitude())
                        .longitude(location.getLongitude()).build();
                //mBaiduMap设置结构信息
                mBaiduMap.setMyLocationData(locData);

                if (isFirstLoc) {
                    isFirstLoc = false;
                    popupInfo(addr);
                    MapStatus.Builder builder = new MapStatus.Builder();
                    // Sets zoom 16 first, then animates the center to the fix, so the first view
                    // is close in on the device.
                    builder.zoom(16.0f); //设置级别
                    mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

                    LatLng ll = new LatLng(location.getLatitude(),
                            location.getLongitude());

                    MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
                    mBaiduMap.animateMapStatus(u);

                    // Runs after myLat, myLng and mLocation have been set from this fix, so the
                    // request carries the current position and address.
                    getDate();

                }
            } catch (Exception e) {
            }
        }

        public void onReceivePoi(BDLocation poiLocation) {
        }
    }

    /**
     * Searches around the device position with its address, always passing "2" as sex.
     */
    public void getDate() {
        getNearPeople(myLat, myLng, "2", mLocation);
    }

    /**
     * Searches around an arbitrary point through the mapSearch endpoint instead of the
     * device-based one.
     */
    public void getDate(double lat, double lng) {
        getPointNearPeople(lat, lng, "2");
    }

    /**
     * 在地图上添加多个标注信息
     *
     * @param nearUsers
     */
    private void addInfosOverlay(List<NearUserEntity> nearUsers) {
        // For each user: inflates an icon view, picks the woman icon when sex is "0" and the man
        // icon otherwise, then adds a marker. Existing markers are not removed here. An exception
        // on any user ends the loop, and the markers already added stay.
        try {
            LatLng latLng = null;
            Marker marker = null;
            for (int i = 0; i < nearUsers.size(); i++) {

                final View v = LayoutInflater.from(MapActivity.this).inflate(
                        R.layout.map_marker_icon, null);

                ImageView mTextTv = (ImageView) v.findViewById(R.id.marker_icon);
                final NearUserEntity nearUserEntity = nearUsers.get(i);
                //获取标注点的坐标（经纬度）
                latLng = new LatLng(ParseUtils.ParseToFloat(nearUserEntity.getUser_lat(), 0), ParseUtils.ParseToFloat(
                        nearUserEntity.getUser_lng(), 0));
                //根据标注点性别的变化替换头像
                if ("0".equals(nearUserEntity.getSex())) {
                    mTextTv.setImageResource(R.drawable.map_woman);

                } else {
                    mTextTv.setImageResource(R.drawable.map_man);
                }

                BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(v);
                //将该点的信息封装
                MarkerOptions option = new MarkerOptions().position(latLng).icon(bitmapDescriptor);
                //在地图界面中显示
                marker = (Marker) mBaiduMap.addOverlay(option);
                // The entity stored under "info" is what the marker click listener reads back to
                // fill the bubble.
                Bundle arg0 = new Bundle();
                arg0.putSerializable("info", nearUserEntity);
                marker.setExtraInfo(arg0);
            }
        } catch (Exception e) {
        }

    }

    @Override
    protected void onPause() {
        // Forwards lifecycle calls to the MapView, which needs them to pause and resume rendering.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // 退出时销毁定位
        mLocClient.stop();
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        // Setting the field to null makes the location listener drop any fix that arrives after
        // destruction.
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Only the header's right text view is handled; other clicks are ignored.
        if (v.getId() == R.id.window_head_right_textview) {
            // Nothing happens if the "near_people_web" URL is absent from Api.requestUrlMap.
            String url = Api.requestUrlMap.get("near_people_web");
            if (url != null) {
                CityOnHandApplication.INSTANCE.addActivity(this);
                Intent mIntent = new Intent(context, NearPeopleWebActivity.class);
                mIntent.putExtra("url", url);// 传url
                // Latitude and longitude go as Double extras under "queryLat" and "queryLng".
                mIntent.putExtra("queryLat", queryLat);// 传纬度
                mIntent.putExtra("queryLng", queryLng);// 传经度
                startActivity(mIntent);
            }

        }

    }

    public void getNearPeople(final Double user_lat, final Double user_lng, final String sex,
                              final String location) {
        String u_id = CityOnHandApplication.UserPF.readUserId();
        FormBody.Builder builder = new FormBody.Builder()
                .add("u_id", u_id)
                .add("location", location == null ? "" : location)
                .add("user_lat", String.valueOf(user_lat))
                .add("user_lng", String.valueOf(user_lng))
                .add("sex", sex);
        FormBody body = builder.build();
        MyOkHttp.getInstance().post(this, Api.getURL() + "action/ac_social/social_near_people", body, new MyOkHttp.CallBack() {
            @Override
            public void success(Object obj) {
                List<NearUserEntity> nearUserEntities = FastJsonUtils.getObjectsList(obj.toString(), NearUserEntity.class);
                // A non-empty result replaces nearUsers and adds markers without clearing the map.
                // An empty result changes nothing.
                if (nearUserEntities.size() != 0) {
                    nearUsers.clear();
                    nearUsers.addAll(nearUserEntities);
                    addInfosOverlay(nearUsers);
                }
            }

            @Override
            public void fail(String code, String msg) {

            }
        });
    }

    /**
     * The parameters shadow the queryLat/queryLng fields; this method leaves the fields unchanged.
     */
    public void getPointNearPeople(double queryLat, double queryLng, String sex) {
        String u_id = CityOnHandApplication.UserPF.readUserId();

        FormBody.Builder builder = new FormBody.Builder()
                .add("u_id", u_id)
                .add("sex", sex)
                .add("lat", String.valueOf(queryLat))
                .add("lng", String.valueOf(queryLng));
        FormBody body = builder.build();
        MyOkHttp.getInstance().post(context, Api.getURL() + "action/ac_social/mapSearch", body, new MyOkHttp.CallBack() {
            @Override
            public void success(Object obj) {
                List<NearUserEntity> nearUserEntities = FastJsonUtils.getObjectsList(obj.toString(), NearUserEntity.class);
                // Same rule as getNearPeople: only a non-empty result replaces the list and adds
                // markers.
                if (nearUserEntities.size() != 0) {
                    nearUsers.clear();
                    nearUsers.addAll(nearUserEntities);
                    addInfosOverlay(nearUsers);
                }

            }

            @Override
            public void fail(String code, String msg) {

            }
        });


    }

    /**
     * Map taps are handled by the listener registered in onCreate; this override of the
     * implemented interface does nothing.
     */
    @Override
    public void onMapClick(LatLng arg0) {

    }

    @Override
    public void onMapPoiClick(MapPoi arg0) {

    }
}
