/*
 * Lists the labels the current user can recommend to, and when a row is tapped, posts a
 * recommendation of the forum given in the "f_id" extra to that row's label. initView creates one
 * list object and an adapter that holds it. getbiaozhu, started from initInfo, appends the
 * server's labels to that list and refreshes the adapter. initLis attaches the adapter and the row
 * click, which calls biaozhushare.
 */
package com.obveria.cityonhand.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.obveria.cityonhand.R;
import com.obveria.cityonhand.adapter.BzShareAdapter;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.base.BaseActivity;
import com.obveria.cityonhand.base.MyOkHttp;
import com.obveria.cityonhand.entity.BiaozhuEntity;
import com.obveria.cityonhand.network.Api;
import com.obveria.cityonhand.network.FastJsonUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * 标注推荐
 * 
 */
public class BiaozhutuijianActivity extends BaseActivity {

	private BzShareAdapter bzAdapter;
	private ListView listviewbz;
	/**
	 * Backing list shared with bzAdapter: getbiaozhu appends to it, and the click handler indexes
	 * it by row position.
	 */
	private List<BiaozhuEntity> biaozhuEntity;
	private Context context = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_biaozhutuijian);
		// initView must come first, because the request started in initInfo writes into the list
		// and adapter it creates.
		initView();
		initInfo();
		initLis();
	}

	private void initView() {
		listviewbz = (ListView) findViewById(R.id.listView_bztj);
		biaozhuEntity = new ArrayList<BiaozhuEntity>();
		// The adapter holds this same list, so addAll followed by notifyDataSetChanged is enough
		// to show new rows.
		bzAdapter = new BzShareAdapter(context, biaozhuEntity);
	}

	private void initInfo() {
		bindExit();
		setHeadName("标主推荐");
		getbiaozhu();

	}

	private void initLis() {
		listviewbz.setAdapter(bzAdapter);
		listviewbz.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes biaozhuEntity directly, because the adapter shows that list in
				// the same order.
				biaozhushare(getIntent().getStringExtra("f_id"), biaozhuEntity.get(position).getLabel_id());
			}

		});
	}

	// 获取标注用户可推荐列表
	public void getbiaozhu() {
		// Sends the user id as u_id. On success, the reply is parsed into BiaozhuEntity objects.
		// On failure, the list stays as it was.
		FormBody formBody = new FormBody.Builder().add("u_id", CityOnHandApplication.UserPF.readUserId()).build();
		MyOkHttp.getInstance().post(context, Api.getURL() + "action/ac_user/my_zhu_label", formBody, new MyOkHttp.CallBack() {

			@Override
			public void success(Object result) {
				List<BiaozhuEntity> objectsList = FastJsonUtils.getObjectsList(result.toString(),
						BiaozhuEntity.class);
				// Appends rather than replacing, so a second call would add duplicate rows.
				biaozhuEntity.addAll(objectsList);
				bzAdapter.notifyDataSetChanged();
			}

			@Override
			public void fail(String errorCode, String errorMsg) {
			}
		});
	}

	// 标主分享推荐
	public void biaozhushare(String forum_id, String label_id) {
		FormBody formBody = new FormBody.Builder().add("forum_id", forum_id).add("label_id", label_id).build();
		// Both callbacks are empty, so the reply does not change this screen.
		MyOkHttp.getInstance().postShowToast(context, Api.getURL() + "action/ac_user/fxtj_forum", formBody,
				new MyOkHttp.CallBack() {

					@Override
					public void success(Object result) {
					}

					@Override
					public void fail(String errorCode, String errorMsg) {
					}
				});
	}
}
