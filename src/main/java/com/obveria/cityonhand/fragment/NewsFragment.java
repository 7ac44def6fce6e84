/*
 * Builds the home screen as a non-swipeable pager of ItemFragment pages with a tab strip, whose
 * categories come from a server call made once the view exists. onCreateView wires the adapter to
 * an empty mCateList. getCateList then fills that shared list and tells both the adapter and the
 * indicator to rebuild. Each page gets its URL under the "arg" argument, and the category with id
 * "8" also gets a "lnglat" query built from the device location after a location permission
 * request. The two toolbar buttons open search, or open publishing for logged-in users.
 */
package com.obveria.cityonhand.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.indicator.view.indicator.TabPageIndicator;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.activity.SearchActivity;
import com.obveria.cityonhand.activity.SelectInvitationActivity;
import com.obveria.cityonhand.base.BaseFragment;
import com.obveria.cityonhand.base.MyOkHttp;
import com.obveria.cityonhand.entity.CateListEntity;
import com.obveria.cityonhand.network.Api;
import com.obveria.cityonhand.network.FastJsonUtils;
import com.obveria.cityonhand.utils.QMUIUtils;
import com.obveria.cityonhand.utils.ToastUtil;
import com.obveria.cityonhand.utils.ToolUtil;
import com.obveria.cityonhand.widget.CanotScrollViewPager;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/***
 * 主页
 */
public class NewsFragment extends BaseFragment implements View.OnClickListener {
    private TabPageIndicator mIndicator;
    private CanotScrollViewPager mViewPager;
    private FragmentPagerAdapter adapter;
    private Context mContext;
    private List<CateListEntity> mCateList = new ArrayList<>();
    private QMUITipDialog qmuiTipDialog;
    private TextView mSearch;
    private TextView mSend;
    /**
     * Handler and runnable pair that reload the categories; onDestroy removes any pending
     * mRunnable from mHandler so it cannot fire after the fragment is destroyed.
     */
    private Handler mHandler = new Handler();
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            getCateList();
        }
    };
 
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_index, container, false);
        mContext = getActivity();
        initView(view);
        initInfo(view);
        initLis(view);
        // The adapter is attached while mCateList is still empty, so the pager starts with zero
        // pages until getCateList succeeds.
        adapter = new TabPageIndicatorAdapter(getChildFragmentManager());
        mViewPager = (CanotScrollViewPager) view.findViewById(R.id.pager);
        mViewPager.setAdapter(adapter);
        mIndicator = (TabPageIndicator) view.findViewById(R.id.indicator);
        mIndicator.setViewPager(mViewPager);
        // Posting to the view defers the request and its loading dialog to a later message on the
        // UI thread, after onCreateView has returned the view.
        mSearch.post(new Runnable() {
            @Override
            public void run() {
                getCateList();
            }
        });
        return view;
    }

    @Override
    protected void initView(View view) {
        mSearch = (TextView) view.findViewById(R.id.index_search_imageview);
        mSend = (TextView) view.findViewById(R.id.index_send_imageview);
    }

    @Override
    protected void initInfo(View view) {

    }

    @Override
    protected void initLis(View view) {
        mSend.setOnClickListener(this);
        mSearch.setOnClickListener(this);
    }

    /***
     * 获取最佳坐标
     */
    private Location getLastKnownLocation() {
        // Checks the cached fix of every enabled provider and keeps the one with the smallest
        // accuracy radius in metres. A provider with no cached fix is skipped, the result is null
        // if none has one, and no new fix is requested.
        LocationManager mLocationManager = (LocationManager) mContext.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = mLocationManager.getProviders(true);
        Location bestLocation = null;
        for (String provider : providers) {
            Location l = mLocationManager.getLastKnownLocation(provider);
            if (l == null) {
                continue;
            }
            // For example, a fix accurate to 10 m replaces one accurate to 50 m, while a 50 m fix
            // never replaces a 10 m one.
            if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = l;
            }
        }
        return bestLocation;
    }

    /***
     * 获取经纬度
     */
    private void gouHouse(final Bundle args, final String url) {
        // The tab loads before a permission that has to be asked for is answered: it starts without a fix.
        args.putString("arg", url + "?lnglat=0,0");
        // 动态获取位置权限
        new RxPermissions(this)
                .request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // When permission is granted and a fix exists, the query is longitude then
                        // latitude, so 116.4 and 39.9 give url?lnglat=116.4,39.9. When there is no
                        // fix or permission is denied, it stays 0,0. The value is written into the
                        // same Bundle that getItem passed to setArguments, so it replaces the
                        // default there.
                        if (aBoolean) {
                            Location mLocation = getLastKnownLocation();
                            if (mLocation == null) {
                                args.putString("arg", url + "?lnglat=0,0");
                            } else {
                                double Longitude = mLocation.getLongitude();
                                double Latitude = mLocation.getLatitude();
                                args.putString("arg", url + "?lnglat=" + Longitude + "," + Latitude);
                            }
                        } else {
                            args.putString("arg", url + "?lnglat=0,0");
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.index_search_imageview:  //搜索
                startActivity(new Intent(mContext, SearchActivity.class));
                break;
            case R.id.index_send_imageview: //发布
                // Publishing needs a login: when ToolUtil.getIsLogin reports false, the click does
                // nothing further here.
                if (!ToolUtil.getIsLogin(mContext)) return;
                startActivity(new Intent(mContext, SelectInvitationActivity.class));
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Removes any pending reload and closes a loading dialog that is still showing, since the
        // category request may not have answered yet.
        mHandler.removeCallbacks(mRunnable);
        if (qmuiTipDialog != null && qmuiTipDialog.isShowing()) {
            qmuiTipDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * One ItemFragment per category in mCateList; page count and titles always follow that list.
     */
    class TabPageIndicatorAdapter extends FragmentPagerAdapter {
        public TabPageIndicatorAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = new ItemFragment();
            Bundle args = new Bundle();
            // Only the category whose id is the string "8" gets the location query; every other
            // page receives its category URL unchanged under the same "arg" key.
            if (mCateList.get(position).getCate_id().equals("8")){
                gouHouse(args,mCateList.get(position).getUrl());
            }else{
                args.putString("arg", mCateList.get(position).getUrl());
            }
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index within the list; getCount returns the same size, so
            // positions normally already fall in range.
            return mCateList.get(position % mCateList.size()).getCate_name();
        }

        @Override
        public int getCount() {
            return mCateList.size();
        }
    }

    /***
     * 新闻分类
     */
    public void getCateList() {
        // The dialog is kept in a field so onDestroy can dismiss it if the fragment goes away
        // while the request is pending.
        qmuiTipDialog = QMUIUtils.showDialog(getActivity(), "加载中....", QMUITipDialog.Builder.ICON_TYPE_LOADING);
        // Posts to the category endpoint with no form body, and the success result is parsed as a
        // JSON array of CateListEntity.
        MyOkHttp.getInstance().post(getActivity(), Api.getURL() + "action/ac_news/cate_lists", null, new MyOkHttp.CallBack() {
            @Override
            public void success(Object bean) {
                List<CateListEntity> Cates = FastJsonUtils.getObjectsList(bean.toString(), CateListEntity.class);
                // Clears and then refills the list the adapter reads, so a new load replaces
                // earlier categories instead of adding to them. Both the pager adapter and the tab
                // indicator must be notified to rebuild pages and tabs.
                mCateList.clear();
                mCateList.addAll(Cates);
                adapter.notifyDataSetChanged();
                mIndicator.notifyDataSetChanged();
                qmuiTipDialog.dismiss();
    
            }
    
            @Override
            public void fail(String code, String error) {
                // On failure the category list is left as it was, and only the dialog is closed.
                ToastUtil.showShort("加载失败");
                qmuiTipDialog.dismiss();
            }
        });
    }

}
