/*
 * Search screen that sends a keyword to news_search and opens the returned search_url in
 * WebBrowseActivity. It keeps up to five recent keywords in one ACache entry under
 * "indexSearchKey", which is reached only through read, save and clear. initInfo and every text
 * change reload that entry into historyList, the list behind the history adapter. A search from
 * the button saves the keyword and hides the history. Picking a history item fills the box and
 * searches again without saving.
 */
package com.obveria.cityonhand.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.fenrilio.android.widget.util.ToastUtil;
import cn.fenrilio.android.widget.util.UtilPage;

import com.obveria.cityonhand.R;
import com.obveria.cityonhand.activity.web.WebBrowseActivity;
import com.obveria.cityonhand.adapter.SearchHistoryAdapter;
import com.obveria.cityonhand.base.BaseActivity;
import com.obveria.cityonhand.base.MyOkHttp;
import com.obveria.cityonhand.entity.SearchCacheEntity;
import com.obveria.cityonhand.network.Api;
import com.obveria.cityonhand.network.FastJsonUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.afinal.simplecache.ACache;

/**
 * 搜索栏
 * 
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, SearchHistoryAdapter.onItemClickLis {

	private EditText search_shop_search_edittext;// 搜索框
	private ImageView search_shop_delete_img;// 删除搜索框中的内容
	private LinearLayout search_list_layout;
	private ListView listview;
	private Button search_btn;
	private LinearLayout search_hostory_layout;
	private ListView search_hostory_listview;
	private TextView search_shop_clear_textview;
	private Context context = this;
	/**
	 * The adapter holds this same list, so it is cleared and refilled in place rather than
	 * replaced.
	 */
	private List<String> historyList = new ArrayList<String>();
	private SearchHistoryAdapter historyAdapter;
	private UtilPage pageUtil = new UtilPage();
	private String searchKey = "";
	private ACache mCache;
	/**
	 * Cache key used by save, read and clear; the local key in onClick and getData's parameter
	 * shadow it.
	 */
	private String key = "indexSearchKey";// 搜索所需的
	private SearchCacheEntity cache;
	private String URL;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_shop);
		// mCache must exist before initInfo, which calls read.
		mCache = ACache.get(this);
		initView();
		initInfo();
		initLis();
	}

	/**
	 * 网络请求数据
	 */
	private void getData(String key) {
		FormBody.Builder builder = new FormBody.Builder();
		builder.add("key", key);
		FormBody formBody = builder.build();
		// Each success opens a new WebBrowseActivity. A failure is ignored and the screen stays as
		// it was.
		MyOkHttp.getInstance().post(context, Api.getURL() + "action/ac_news/news_search", formBody, new MyOkHttp.CallBack() {
			@Override
			public void success(Object result) {
				URL = FastJsonUtils.getStr(result.toString(), "search_url");
				Intent intent = new Intent(context, WebBrowseActivity.class);
				intent.putExtra("url", URL);
				startActivity(intent);
			}

			@Override
			public void fail(String state, String message) {
			}
		});
	}

	private void initView() {
		search_shop_search_edittext = (EditText) findViewById(R.id.search_shop_search_edittext);
		search_shop_delete_img = (ImageView) findViewById(R.id.search_shop_delete_img);
		search_btn = (Button) findViewById(R.id.search_btn);
		search_hostory_layout = (LinearLayout) findViewById(R.id.search_hostory_layout);
		search_hostory_listview = (ListView) findViewById(R.id.search_hostory_listview);
		search_shop_clear_textview = (TextView) findViewById(R.id.search_shop_clear_textview);
	}

	private void initInfo() {
		bindExit();
		historyAdapter = new SearchHistoryAdapter(context, historyList);
		search_hostory_listview.setAdapter(historyAdapter);

		// read gives null when there is no entry or its list is null; an empty stored list still
		// shows the layout.
		List<String> his = read();
		if (his == null) {
			search_hostory_layout.setVisibility(View.GONE);
		} else {
			search_hostory_layout.setVisibility(View.VISIBLE);
			historyList.clear();
			historyList.addAll(his);
			historyAdapter.notifyDataSetInvalidated();
			historyAdapter.notifyDataSetChanged();
		}
	}

	private void initLis() {
		search_shop_clear_textview.setOnClickListener(this);
		historyAdapter.setOnItemClick(this);
		search_shop_delete_img.setOnClickListener(this);
		search_hostory_listview.setOnItemClickListener(this);
		search_btn.setOnClickListener(this);

		search_shop_search_edittext.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Every keystroke re-reads the cache and shows the history again, even after a
				// search hid it; the typed text doesn't filter the list.
				List<String> his = read();
				if (his == null) {
					search_hostory_layout.setVisibility(View.GONE);
				} else {
					search_hostory_layout.setVisibility(View.VISIBLE);
					historyList.clear();
					historyList.addAll(his);
					historyAdapter.notifyDataSetChanged();
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.search_shop_delete_img:
			search_shop_search_edittext.setText("");
			break;
		case R.id.search_btn:
			// Not trimmed, so "  " passes the empty check and is searched, though save skips it
			// because save trims.
			String key = search_shop_search_edittext.getText().toString();
			if (key.equals("")) {
				ToastUtil.Show(context, "请输入搜索内容");
				return;
			}
			searchKey = key;
			search_hostory_layout.setVisibility(View.GONE);
			// The request is asynchronous, so save runs before any reply arrives.
			getData(searchKey);
			save(key);
			break;
		case R.id.search_shop_clear_textview:
			// With the entry removed, read returns null and history stays hidden until the next
			// save.
			clear();
			search_hostory_layout.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}

	@Override
	public void OnItemClick(int position, String text) {
		searchKey = text;
		// setText fires onTextChanged, which shows the history again, so the hide on the next line
		// has to come after it.
		search_shop_search_edittext.setText(text);
		search_hostory_layout.setVisibility(View.GONE);
		// A history pick is not saved again, so the list order doesn't change.
		getData(searchKey);
	}

	public void save(String text) {
		// Loads the stored entry, appends text if it is new and not blank, keeps the last five and
		// writes the entry back.
		cache = (SearchCacheEntity) mCache.getAsObject(key);
		List<String> list;
		if (cache == null) {
			cache = new SearchCacheEntity();
			list = new ArrayList<String>();
		} else {
			list = cache.getText();
			if (list == null) {
				list = new ArrayList<String>();
			}
		}

		// A repeated keyword keeps its old place: saving "b" to [a, b, c] leaves [a, b, c].
		if (!list.contains(text)) {
			if (!text.trim().equals("")) {
				list.add(text);
			}
		}

		int size = list.size();
		// With 7 entries, subList(2, 7) keeps the five newest. The copy into newList is needed
		// because subList is a view of list, which list.clear() would break.
		if (size > 5) {
			List<String> newList = new ArrayList<String>();
			newList.addAll(list);
			list.clear();
			list.addAll(newList.subList(size - 5, size));
		}

		cache.setText(list);
		// put stores the entity as a serialized object, and getAsObject reads it back.
		mCache.put(key, cache);
	}

	public List<String> read() {
		SearchCacheEntity saved = (SearchCacheEntity) mCache.getAsObject(key);
		if (saved == null) {
			return null;
		} else {
			return saved.getText();
		}
	}

	public void clear() {
		mCache.remove(key);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
