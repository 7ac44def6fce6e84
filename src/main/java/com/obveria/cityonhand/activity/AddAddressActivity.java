/*
 * A form for adding or editing a saved address. When started with an "address_data" parcelable,
 * initViews fills every field from it. City and area are picked in CityAreaActivity, and the
 * result comes back through onActivityResult into the shared cityId and areaId fields. The title
 * bar's right text runs addOrEditAddress, which posts the form to the update or the add endpoint
 * depending on the "is_edit" extra. MyOkHttp reports the outcome through success or onFailure.
 */
package com.obveria.cityonhand.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.obveria.cityonhand.R;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.base.BaseActivity;
import com.obveria.cityonhand.base.MyOkHttp;
import com.obveria.cityonhand.constant.IntentCode;
import com.obveria.cityonhand.entity.AddressListBean;
import com.obveria.cityonhand.entity.BaseBean;
import com.obveria.cityonhand.network.Api;
import com.obveria.cityonhand.utils.ToastUtil;
import com.obveria.cityonhand.widget.GMTitleBar;

import okhttp3.FormBody;

public class AddAddressActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener, MyOkHttp.OkResultInterface {

    @BindView(R.id.title_bar)
    GMTitleBar titleBar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_detail_address)
    EditText etDetailAddress;
    @BindView(R.id.cl_2)
    ConstraintLayout cl2;
    @BindView(R.id.default_address)
    TextView defaultAddress;
    @BindView(R.id.switch_bt)
    Switch switchBt;

    /**
     * cityId and areaId are sent as "shi" and "qu", and cityAddress and areaAddress are only
     * shown. All four are set either by the prefill in initViews or by the picker result, and a
     * later pick overwrites a prefilled value.
     */
    private String cityId;
    private String areaId;
    private String cityAddress;
    private String areaAddress;
    /**
     * Set only from the prefilled address, and sent as "id" only when "is_edit" is true.
     */
    private String addressId;

    @Override
    protected void initViews() {
        AddressListBean.AddressListInfo addressInfo = getIntent().getParcelableExtra("address_data");
        if (addressInfo != null) {
            cityId = addressInfo.getShi();
            addressId = addressInfo.getId();
            areaId = addressInfo.getQu();
            cityAddress = addressInfo.getShiname();
            areaAddress = addressInfo.getQuname();
            // The city and area names are joined with two spaces, so "A" and "B" show as "A  B".
            // This text is what the etAddress emptiness check later sees.
            etAddress.setText(cityAddress + "  " + areaAddress);
            etName.setText(addressInfo.getName());
            etPhone.setText(addressInfo.getTel());
            etDetailAddress.setText(addressInfo.getAddress());
            // Only the exact string "1" checks the switch; any other value, including null, leaves
            // it unchecked.
            switchBt.setChecked("1".equals(addressInfo.getIs_default())  ? true:false);
        }
        titleBar.setBack(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        switchBt.setOnCheckedChangeListener(this);
        titleBar.setRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addOrEditAddress();
            }
        });
        // Clicks on the address field go to this activity's onClick, which opens the city picker.
        etAddress.setOnClickListener(this);
    }

    /**
     * Checks the four fields in order and stops at the first empty one. It then builds a form with
     * the same field names for both endpoints, adding "id" only when editing. The response is
     * parsed into a BaseBean and handed back to success or onFailure on this activity.
     */
    private void addOrEditAddress() {
        if (checkEditContent(etName)) return;
        if (checkEditContent(etPhone)) return;
        if (checkEditContent(etAddress)) return;
        if (checkEditContent(etDetailAddress)) return;
        // The loading view appears only once validation has passed, and both callbacks dismiss it.
        showLoadingView(R.string.loading,1);
        boolean isEdit = getIntent().getBooleanExtra("is_edit", false);
        FormBody.Builder formBuilder = new FormBody.Builder();
        if (isEdit){
            formBuilder.add("id",addressId);
        }
        formBuilder.add("u_id", CityOnHandApplication.UserPF.readUid());
        formBuilder.add("name", etName.getText().toString());
        formBuilder.add("tel", etPhone.getText().toString());
        formBuilder.add("shi", cityId);
        formBuilder.add("qu", areaId);
        formBuilder.add("address", etDetailAddress.getText().toString());
        // The switch state is sent as "1" or "0", the same encoding the prefill reads back.
        formBuilder.add("is_default",switchBt.isChecked() ? "1" : "0");

        String url ;
        if (isEdit){
            url = Api.getURL() + "action/ac_user/updateShopAddress";
        }else {
            url =Api.getURL() + "action/ac_user/addShopAddress";
        }

        MyOkHttp.postForAsync(url, formBuilder.build(), this, new BaseBean());
    }

    /**
     * Returns true when the field is empty, meaning the caller should stop. The field's hint text
     * doubles as the toast message.
     */
    private boolean checkEditContent(EditText editText) {
        if (TextUtils.isEmpty(editText.getText().toString())) {
            ToastUtil.showShort(editText.getHint());
            return true;
        }
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_address;
    }

    /**
     * Only etAddress registers this listener, so every click here launches the picker in city mode
     * ("is_city" true).
     */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(AddAddressActivity.this, CityAreaActivity.class);
        intent.putExtra("is_city", true);
        startActivityForResult(intent, IntentCode.REQUEST_CITY_LIST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must match; any other result keeps the
        // previous selection and display text.
        if (requestCode == IntentCode.REQUEST_CITY_LIST && resultCode == IntentCode.RESULT_CITY_LIST) {
            cityId = data.getStringExtra("city_id");
            areaId = data.getStringExtra("area_id");
            cityAddress = data.getStringExtra("city_address");
            areaAddress = data.getStringExtra("area_address");
            etAddress.setText(cityAddress + "  " + areaAddress);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
    }

    @Override
    public void success(BaseBean reg) {
        dismissLoadingView();
        // Reports RESULT_ADD_ADDARESS with no data intent to whoever started this screen for a
        // result.
        setResult(IntentCode.RESULT_ADD_ADDARESS);
        finish();
    }

    @Override
    public void onFailure(String code, String msg, String exception) {
        // The screen stays open with its inputs intact, so the user can submit again.
        dismissLoadingView();
        ToastUtil.showShort(msg);
    }
}
