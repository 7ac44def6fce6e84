/*
 * Lists the current user's labels, fetched from the my_label endpoint into a list shared with
 * LabelListAdapter. Tapping a row opens NextViewActivity for that label. The button opens
 * GoLabelActivity on the server-supplied yz_label page and closes this screen. A failed fetch is
 * ignored, leaving the list as it was.
 */
package com.obveria.cityonhand.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import cn.trinea.android.common.util.ScreenUtils;

import com.obveria.cityonhand.R;
import com.obveria.cityonhand.adapter.LabelListAdapter;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.base.BaseActivity;
import com.obveria.cityonhand.base.MyOkHttp;
import com.obveria.cityonhand.entity.LableEntity;
import com.obveria.cityonhand.network.Api;
import com.obveria.cityonhand.network.FastJsonUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class UpdateLabelActivity extends BaseActivity implements View.OnClickListener{
	private Context mContext;
	private ListView listview;
	private Button mGoLabelBtn;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_updatelabel);
		mContext = this;
		getDate();
		initView();
		initInfo();
		initLis();
	}
	private void getDate(){
		FormBody build = new FormBody.Builder()
				.add("u_id", CityOnHandApplication.UserPF.readUserId())
				.build();
		MyOkHttp.getInstance().post(UpdateLabelActivity.this, Api.getURL() + "action/ac_user/my_label", build, new MyOkHttp.CallBack() {
			@Override
			public void success(Object object) {
				Log.e("=======biaozhu",object.toString());
				List<LableEntity> labels1 = FastJsonUtils.getObjectsList(object.toString(), LableEntity.class);
				// The list is cleared and refilled in place rather than replaced, because the
				// adapter holds this same list object; notifyDataSetChanged then redraws it. An
				// empty response leaves an empty list.
				labels.clear();
				labels.addAll(labels1);
				adapter.notifyDataSetChanged();
			}

			@Override
			public void fail(String errorCode, String errorMsg) {

			}
		});
	}


	private void initView() {
		listview = (ListView)findViewById(R.id.label_listview);
		mGoLabelBtn = (Button)findViewById(R.id.go_label_btn);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// The row position indexes labels directly, which matches the adapter's rows
					// because both use the same list. The tapped label's url and id become nextUrl
					// and id.
					Intent intent=new Intent(mContext,NextViewActivity.class);
					intent.putExtra("nextUrl", labels.get(position).getLabel_url());
					intent.putExtra("id", labels.get(position).getLabel_id());
					// One of my own labels: NextViewActivity's "加入" then says it is joined already.
					intent.putExtra("panduan", "1");
					intent.putExtra("isadd", "2");
					startActivity(intent);
			}
		});
	}
	LabelListAdapter adapter=null;
	List<LableEntity> labels = new ArrayList<LableEntity>();
	private void initInfo() {
		bindExit();
		setHeadName(R.string.my_label);
		listview.setDivider(new ColorDrawable(Color.rgb(239, 239, 239)));// 先设置颜色，或者设置drawable对象 也可
		// 0.6 dp is converted to a pixel float and then cast to int. So 1.8 px on a 3x screen
		// draws as 1 px, and anything under 1 px becomes 0, which means no visible divider.
		listview.setDividerHeight((int) ScreenUtils.dpToPx(mContext, 0.6f));
		 adapter = new LabelListAdapter(mContext,0,labels);

		listview.setAdapter(adapter);
	}
	private void initLis() {
		mGoLabelBtn.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.go_label_btn:
				// If yz_label has not been loaded into requestUrlMap, the tap does nothing.
				// Otherwise this screen finishes after opening GoLabelActivity.
				if(Api.requestUrlMap.get("yz_label")!=null){
					Intent intent=new Intent(mContext,GoLabelActivity.class);
					intent.putExtra("url",Api.requestUrlMap.get("yz_label"));
					startActivity(intent);
					finish();
				}

				break;
		}
	}
}
