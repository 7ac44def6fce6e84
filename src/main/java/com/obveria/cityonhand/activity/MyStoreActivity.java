/*
 * Lists the user's collected items in a paged pull-to-refresh list with two tabs: posts at
 * position 0 and welfare at position 1. isPost decides which endpoint a refresh calls, and both
 * requests post the page number and the user id. Post results come back through a MyOkHttp
 * callback and are parsed with FastJsonUtils. Welfare results come back through this activity's
 * OkResultInterface methods as a WelfareCollectBean. Both paths share one list: page 1 replaces
 * its contents, later pages append, and pageUtil.skipSuccess runs after each merge. Each resume
 * starts a pull refresh, and a long-press deletes an entry by forum id and then refreshes.
 */
package com.obveria.cityonhand.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.trinea.android.common.util.ScreenUtils;
import cn.fenrilio.android.widget.util.UtilPage;

import com.google.android.material.tabs.TabLayout;
import com.pullrefresh.ui.PullToRefreshBase;
import com.pullrefresh.ui.PullToRefreshListView;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.adapter.MyStoreAdapter;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.base.BaseActivity;
import com.obveria.cityonhand.base.MyOkHttp;
import com.obveria.cityonhand.entity.BaseBean;
import com.obveria.cityonhand.entity.MyStoreEntity;
import com.obveria.cityonhand.entity.WelfareCollectBean;
import com.obveria.cityonhand.network.Api;
import com.obveria.cityonhand.network.FastJsonUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class MyStoreActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener<ListView>, AdapterView.OnItemClickListener,
		AdapterView.OnItemLongClickListener, TabLayout.BaseOnTabSelectedListener, MyOkHttp.OkResultInterface {
	private Context mContext;
	/**
	 * Backing list for mAdapter. Both tabs write into it, so it holds whatever the most recently
	 * completed load produced.
	 */
	List<MyStoreEntity> list = new ArrayList<>();
	private PullToRefreshListView refresh_listview;
	/**
	 * Supplies the page numbers for requests, and its current page decides whether a response
	 * replaces or extends the list.
	 */
	private UtilPage pageUtil = new UtilPage();
	private ListView listview;
	private MyStoreAdapter mAdapter;
	private MyStoreEntity entity;
	private TabLayout tl_my_store;
	/**
	 * true for the posts tab and false for welfare. It is set in onTabSelected and read by the
	 * refresh callbacks and onItemClick.
	 */
	private boolean isPost = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mystore);
		mContext = this;
		initView();
		initInfo();
		initLis();
	}


	@Override
	protected void onResume() {
		super.onResume();
		// Starts a pull refresh of the active tab on every resume, so the list is reloaded after
		// returning from a detail screen.
		refresh_listview.doPullRefreshing(true,100);
	}

	private void getWelfare(int pageIndex) {
		FormBody.Builder builder = new FormBody.Builder();
		builder.add("page", String.valueOf(pageIndex));
		builder.add("u_id", CityOnHandApplication.UserPF.readUserId());
		// The response is delivered to success(BaseBean) or onFailure on this activity as a
		// WelfareCollectBean.
		MyOkHttp.postForAsync(Api.getURL() +"action/ac_user/yz_my_wel_collcetion", builder.build(), this,new WelfareCollectBean());
	}

	private void getData(int pageIndex) {
		FormBody.Builder builder = new FormBody.Builder();
		builder.add("page", String.valueOf(pageIndex));
		builder.add("u_id", CityOnHandApplication.UserPF.readUserId());

		MyOkHttp.getInstance().post(MyStoreActivity.this, Api.getURL() +"action/ac_user/yz_my_collcection", builder.build(), new
				MyOkHttp.CallBack() {
					@Override
					public void success(Object data) {
						List<MyStoreEntity> list2 = null;
						list2 = FastJsonUtils.getObjectsList(data.toString(), MyStoreEntity.class);

						// Both indicators are stopped because the request may have come from
						// either a pull-down or a pull-up.
						refresh_listview.onPullDownRefreshComplete();
						refresh_listview.onPullUpRefreshComplete();

						// An empty page tells the list there is nothing more to load.
						if (list2 == null || list2.size() == 0) {
							refresh_listview.setHasMoreData(false);
						}
						// 判断是否是下拉刷新, 
						if (pageUtil.getCurrentPage() == 1) {
							// On page 1 the old contents are dropped, so a refresh or tab switch
							// replaces the list instead of appending to it.
							list.clear();
							mAdapter.notifyDataSetChanged();
						}
						// 加载更多数据：将新数据添加到原有的数据中
						list.addAll(list2);
						// 通知适配器加载更新
						mAdapter.notifyDataSetChanged();
						// The page counter moves on only after the new data has been merged.
						pageUtil.skipSuccess();

					}

					@Override
					public void fail(String errorCode, String res) {
						refresh_listview.onPullDownRefreshComplete();
						refresh_listview.onPullUpRefreshComplete();

					}
				});
	}

	private void initView() {
		tl_my_store =  findViewById(R.id.tl_my_store);

		String[] tabString = {"帖子","福利"};
		// Tabs are added in order, so position 0 is posts and 1 is welfare, matching the switch in
		// onTabSelected.
		for(int i =0;i<tabString.length;i++){
			TabLayout.Tab index_tab1 = tl_my_store.newTab();
			index_tab1.setText(tabString[i]);
			tl_my_store.addTab(index_tab1, i);
		}
		// Removed again in onDestroy.
		tl_my_store.addOnTabSelectedListener(this);


		refresh_listview = (PullToRefreshListView) findViewById(R.id.my_store_refresh_listview);
		// Lets scrolling to the end load the next page through onPullUpToRefresh.
		refresh_listview.setScrollLoadEnabled(true);
		listview = refresh_listview.getRefreshableView();
	}

	private void initInfo() {
		bindExit();
		setHeadName(R.string.me_store);
		listview.setDivider(new ColorDrawable(Color.rgb(239, 239, 239)));
		// Converts a 0.6 dp divider to pixels for the screen density.
		listview.setDividerHeight((int) ScreenUtils.dpToPx(mContext, 0.6f));
		// The adapter gets this same list instance, so changes to list appear after
		// notifyDataSetChanged.
		mAdapter = new MyStoreAdapter(mContext, 0, list);
		listview.setAdapter(mAdapter);
	}

	private void initLis() {
		refresh_listview.setOnRefreshListener(this);
		listview.setOnItemClickListener(this);
		listview.setOnItemLongClickListener(this);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		if (isPost) {
			// A pull-down always requests the first page of the active tab.
			getData(pageUtil.getFirstPage());
		}else {
			getWelfare(pageUtil.getFirstPage());
		}
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		if (isPost) {
			getData(pageUtil.getNextPage());
		}else {
			getWelfare(pageUtil.getNextPage());
		}
	}


	@Override
	public void onTabSelected(TabLayout.Tab tab) {
		// isPost is set before loading, so later refreshes and item clicks follow the new tab.
		int position = tab.getPosition();
		switch (position) {
			case 0:
				isPost = true;
				getData(pageUtil.getFirstPage());
				break;
			case 1:
				isPost = false;
				getWelfare(pageUtil.getFirstPage());
				break;

		}
	}

	@Override
	public void onTabUnselected(TabLayout.Tab tab) {

	}

	@Override
	public void onTabReselected(TabLayout.Tab tab) {

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// How the row is read depends on the tab that is currently active, not on the tab that
		// loaded it.
		MyStoreEntity entity = list.get(position);
		if (isPost) {
			String s = entity.getType();
			// Types "2", "4" and "5" open HousingMarketActivity with a matching title, for example
			// "4" gives "车辆详情". Any other type opens IndexDetailActivity.
			if (s.equals("2") || s.equals("4") || s.equals("5")) {
				Intent intent = new Intent(mContext, HousingMarketActivity.class);
				intent.putExtra("house_url", entity.getUrl());
				intent.putExtra("share_url", entity.getUrlUrl());
				intent.putExtra("house_title", s.equals("2") ? "房产详情" :s.equals("4") ? "车辆详情" :"相亲详情");
				intent.putExtra("img", entity.getFmpic());
				intent.putExtra("context", entity.getForum_name());
				intent.putExtra("fid",entity.getForum_id());
				startActivity(intent);
			} else {
				Intent intent = new Intent(mContext, IndexDetailActivity.class);
				intent.putExtra("url", list.get(position).getUrl());
				intent.putExtra("share_url", list.get(position).getUrlUrl());
				intent.putExtra("title", list.get(position).getForum_name());
				intent.putExtra("img", list.get(position).getFmpic());
				intent.putExtra("context", list.get(position).getForum_name());
				intent.putExtra("panduan", "1");
				intent.putExtra("fid",entity.getForum_id());
				startActivity(intent);
			}
		}else {
			// Appends the user id as a query parameter, so a URL ending "?id=7" becomes
			// "?id=7&u_id=" followed by the stored uid.
			String url = entity.getUrl()+"&u_id="+CityOnHandApplication.UserPF.readUid();
			Intent intent = new Intent(mContext, WelfareDetailActivity.class);
			intent.putExtra("url", url);
			intent.putExtra("share_url",entity.getShare_url());
			intent.putExtra("share_title",entity.getWelfare_name());
			intent.putExtra("img",entity.getPic());
			startActivity(intent);
		}


	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// Returning true consumes the long-press, so no item click follows it.
		delMyStore(list.get(position).getForum_id());
		return true;
	}



	public void delMyStore(String forumId) {
		FormBody.Builder builder = new FormBody.Builder();
		builder.add("u_id", CityOnHandApplication.UserPF.readUserId());
		builder.add("forum_id", forumId);

		MyOkHttp.getInstance().postShowToast(this,Api.getURL() + "action/ac_user/user_del",builder.build(), new MyOkHttp.CallBack() {
			@Override
			public void success(Object data) {
				dismissProgressDialog();
				mAdapter.notifyDataSetChanged();
				// After a delete the list is reloaded from the server rather than edited locally.
				refresh_listview.doPullRefreshing(true, 100);
			}

			@Override
			public void fail(String code, String message) {
				dismissProgressDialog();
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the addOnTabSelectedListener call in initView.
		if (tl_my_store != null) tl_my_store.removeOnTabSelectedListener(this);
	}

	@Override
	public void success(BaseBean bean) {
			// Only WelfareCollectBean results are handled; other bean types are ignored.
			if (bean instanceof WelfareCollectBean) {
			List<MyStoreEntity> list2 = ((WelfareCollectBean) bean).getObj();
			refresh_listview.onPullDownRefreshComplete();
			refresh_listview.onPullUpRefreshComplete();
			if (list2 == null || list2.size() == 0) {
				refresh_listview.setHasMoreData(false);
			}
			// 判断是否是下拉刷新,
			if (pageUtil.getCurrentPage() == 1) {
				list.clear();
				mAdapter.notifyDataSetChanged();
			}
			// 加载更多数据：将新数据添加到原有的数据中
			if (list2 != null) list.addAll(list2);
			// 通知适配器加载更新
			mAdapter.notifyDataSetChanged();
			pageUtil.skipSuccess();
			}
	}

	@Override
	public void onFailure(String errorCode, String res, String statusCode) {
		// A failure only stops the indicators; the list keeps its previous contents and the page
		// counter is not advanced.
		refresh_listview.onPullDownRefreshComplete();
		refresh_listview.onPullUpRefreshComplete();
	}
}
