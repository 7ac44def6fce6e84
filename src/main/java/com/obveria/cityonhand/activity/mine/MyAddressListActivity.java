/*
 * Lists the user's saved addresses, marks the one whose id came in the launching intent, and
 * returns a tapped address to the caller as a result. initDatas posts the user id to the address
 * list endpoint. success then marks the matching entry and gives the list to the adapter. The add
 * button opens AddAddressActivity. When that screen reports back with the add result code, the
 * list is fetched again.
 */
package com.obveria.cityonhand.activity.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obveria.cityonhand.R;
import com.obveria.cityonhand.activity.AddAddressActivity;
import com.obveria.cityonhand.adapter.mine.MyAddressAdapter;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.base.BaseActivity;
import com.obveria.cityonhand.base.MyOkHttp;
import com.obveria.cityonhand.base.adapter.RecyclerBaseAdapter;
import com.obveria.cityonhand.base.adapter.interf.rv_adapter.OnRecyclerItemListener;
import com.obveria.cityonhand.constant.IntentCode;
import com.obveria.cityonhand.entity.AddressListBean;
import com.obveria.cityonhand.entity.BaseBean;
import com.obveria.cityonhand.network.Api;
import com.obveria.cityonhand.widget.GMTitleBar;

import java.util.List;

import okhttp3.FormBody;

/**
 * 我的地址列表页面
 */
public class MyAddressListActivity extends BaseActivity implements MyOkHttp.OkResultInterface, OnRecyclerItemListener {


    @BindView(R.id.gm_title)
    GMTitleBar gmTitle;
    @BindView(R.id.rv_address_list)
    RecyclerView rvAddressList;

    private MyAddressAdapter myAddressAdapter;

    /**
     * Id from the intent extra "address_id". When it is null or empty, no entry is pre-marked.
     */
    private String addressId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_address;
    }

    @Override
    protected void initViews() {
        myAddressAdapter = new MyAddressAdapter();
        myAddressAdapter.setOnItemClickListener(this);
        rvAddressList.setLayoutManager(new LinearLayoutManager(this));
        rvAddressList.setAdapter(myAddressAdapter);
    }

    @Override
    protected void initDatas() {
        // Re-read on every call, including the reload after an add, so the marked address stays
        // the one the caller passed.
        addressId = getIntent().getStringExtra("address_id");
        FormBody formBody = new FormBody.Builder()
                .add("u_id", CityOnHandApplication.UserPF.readUid())
                .build();
        // The reply comes back to this activity's success or onFailure. success checks for the
        // AddressListBean type passed here.
        MyOkHttp.postForAsync(Api.getURL() + "action/ac_user/getShopAddressList", formBody, this, new AddressListBean());
    }

    /**
     * Failures are ignored, so the list keeps whatever it showed before.
     */
    @Override
    public void onFailure(String strErrCode, String orgErrMsg, String objErrMsg) {

    }

    @OnClick(R.id.tv_add_address)
    public void onViewClicked() {
        Intent intent = new Intent(this, AddAddressActivity.class);
        intent.putExtra("is_edit", false);
        startActivityForResult(intent, IntentCode.REQUEST_ADD_ADDARESS);
    }

    @Override
    public void success(BaseBean baseBean) {
        if (baseBean instanceof AddressListBean) {
            List<AddressListBean.AddressListInfo> addressListInfos = ((AddressListBean) baseBean).getObj();
            // Each entry whose id equals addressId is flagged; if two entries share the id, both
            // are marked. Calling equals on addressId means an entry with a null id simply does
            // not match.
            if (!TextUtils.isEmpty(addressId)) {
                for (int i = 0; i < addressListInfos.size(); i++) {
                    AddressListBean.AddressListInfo thisAddressInfo = addressListInfos.get(i);
                    if (addressId.equals(thisAddressInfo.getId())) {
                        thisAddressInfo.setSelected(true);
                    }
                }
            }
            myAddressAdapter.refreshData(addressListInfos);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a finished add, with this request code and the add result code, triggers a reload.
        // Any other result leaves the list as it is.
        if (requestCode == IntentCode.REQUEST_ADD_ADDARESS && resultCode == IntentCode.RESULT_ADD_ADDARESS) {
            initDatas();
        }
    }

    @Override
    public void onItemClick(RecyclerBaseAdapter adapter, View view, Object t) {
        if (t instanceof AddressListBean.AddressListInfo) {
            AddressListBean.AddressListInfo thisAddressInfo = (AddressListBean.AddressListInfo) t;
            Intent returnIntent = new Intent();
            // The whole address object goes back under "address_data" with RESULT_ADDARESS_LIST,
            // so the caller should check that result code before reading the extra.
            returnIntent.putExtra("address_data", thisAddressInfo);
            setResult(IntentCode.RESULT_ADDARESS_LIST, returnIntent);
            finish();
        }
    }
}
