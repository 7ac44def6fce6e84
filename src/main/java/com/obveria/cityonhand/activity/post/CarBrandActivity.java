/*
 * Lets the user pick a car brand, then opens CarTypeActivity to pick a series, and passes that
 * result back to its own caller. Each search posts the current title to the brand endpoint, and
 * the searchSeq counter makes sure only the reply to the newest request is kept. A non-empty reply
 * goes to RxjavaUtils.executeAsync with this activity as its listener: buildData flattens the
 * letter groups into one list of header and brand rows, and rxSuccess puts that list into the
 * adapter. The loading dialog shown in initViews is closed on each ending path: an empty reply, a
 * failure, a build error or a success.
 */
package com.obveria.cityonhand.activity.post;

import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.adapter.posts.car.CarBrandAdapter;
import com.obveria.cityonhand.base.BaseActivity;
import com.obveria.cityonhand.base.MyOkHttp;
import com.obveria.cityonhand.base.adapter.RecyclerBaseAdapter;
import com.obveria.cityonhand.base.adapter.interf.rv_adapter.OnRecyclerItemListener;
import com.obveria.cityonhand.constant.IntentCode;
import com.obveria.cityonhand.entity.BaseBean;
import com.obveria.cityonhand.entity.posts.car.CarBrandBean;
import com.obveria.cityonhand.network.Api;
import com.obveria.cityonhand.utils.QMUIUtils;
import com.obveria.cityonhand.utils.RxjavaUtils;
import com.obveria.cityonhand.widget.ConstraintQuestEdiText;
import com.obveria.cityonhand.widget.GMTitleBar;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.FormBody;

public class CarBrandActivity extends BaseActivity implements MyOkHttp.OkResultInterface, RxjavaUtils.SimpleListener<List<CarBrandBean.CarBrandInfo.CarBrandInfoChild>>, ConstraintQuestEdiText.ConstraintQuestTextWatcher, OnRecyclerItemListener<CarBrandBean.CarBrandInfo.CarBrandInfoChild> {

    @BindView(R.id.gm_title)
    GMTitleBar gmTitle;
    @BindView(R.id.et_search)
    ConstraintQuestEdiText etSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rv_car_brand_list)
    RecyclerView rvCarBrandList;

    /**
     * Holds both the header rows (item type 1) and the brand rows (item type 2) that buildData
     * produces.
     */
    private CarBrandAdapter carBrandAdapter;
    private QMUITipDialog qmuiTipDialog;
    /**
     * Title sent with each request; the first load and the cancel button both send the empty
     * string.
     */
    private String searchTitle = "";
    /**
     * Number of the latest search; replies to earlier searches are ignored.
     */
    private int searchSeq;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_brand;
    }

    @Override
    protected void initViews() {
        gmTitle.setBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        carBrandAdapter = new CarBrandAdapter();
        carBrandAdapter.setOnItemClickListener(this);
        rvCarBrandList.setLayoutManager(new LinearLayoutManager(this));
        rvCarBrandList.setAdapter(carBrandAdapter);

        etSearch.setConstraintTextChangedListener(this);
        // The dialog is shown only once, here. Later searches started by typing don't reopen it;
        // they only close it if it is still showing.
        qmuiTipDialog = QMUIUtils.showDialog(this, "加载中...", QMUITipDialog.Builder.ICON_TYPE_LOADING);
        startSearch();
    }

    /**
     * 请求搜索/所有的
     */
    private void startSearch() {
        FormBody formBody = new FormBody.Builder()
                .add("title", searchTitle)
                .build();
        // Incrementing before the call tags this request, and the callbacks compare the tag with
        // searchSeq when the reply arrives. If the user types "a" and then "ab", a late reply for
        // "a" (seq 1) is dropped, because "ab" has already set searchSeq to 2.
        final int seq = ++searchSeq;
        MyOkHttp.postForAsync(Api.getURL() + "action/ac_car/getCarBrand", formBody, new MyOkHttp.OkResultInterface() {
            @Override
            public void success(BaseBean baseBean) {
                if (seq == searchSeq) {
                    CarBrandActivity.this.success(baseBean);
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg, String url) {
                if (seq == searchSeq) {
                    CarBrandActivity.this.onFailure(errorCode, errorMsg, url);
                }
            }
        }, new CarBrandBean());

    }

    @Override
    public void success(BaseBean baseBean) {
        if (baseBean instanceof CarBrandBean) {
            CarBrandBean carBrandBean = (CarBrandBean) baseBean;
            List<CarBrandBean.CarBrandInfo> carBrandInfoList = carBrandBean.getObj();
            // An empty or missing list still refreshes the adapter with an empty list, so the
            // results of an earlier search don't stay on screen.
            if (carBrandInfoList == null || carBrandInfoList.size() <= 0) {
                if (qmuiTipDialog != null && qmuiTipDialog.isShowing()) {
                    qmuiTipDialog.dismiss();
                }
                carBrandAdapter.refreshData(new ArrayList<>());
                return;
            }
            //数据处理
            RxjavaUtils.executeAsync(this, carBrandInfoList.toArray());
        } else {
            // A reply of any other bean type leaves the list unchanged and only closes the dialog.
            if (qmuiTipDialog != null && qmuiTipDialog.isShowing()) {
                qmuiTipDialog.dismiss();
            }
        }

    }

    @Override
    public void onFailure(String errorCode, String errorMsg, String url) {
        if (qmuiTipDialog != null && qmuiTipDialog.isShowing()) {
            qmuiTipDialog.dismiss();
        }
    }

    @Override
    public List<CarBrandBean.CarBrandInfo.CarBrandInfoChild> buildData(Object... objects) {
        // Null input gives a null result, which rxSuccess skips, so the list keeps its current
        // rows.
        if (objects == null) {
            if (qmuiTipDialog != null && qmuiTipDialog.isShowing()) {
                qmuiTipDialog.dismiss();
            }
            return null;
        }
        List<Object> carBrandInfoList = Arrays.asList(objects);
        List<CarBrandBean.CarBrandInfo.CarBrandInfoChild> carBrandInfoChildList = new ArrayList<>();
        // Each group becomes one header row carrying its first letter, followed by its brands. For
        // a group "A" with two brands and a group "B" with one, the result has five rows: header
        // A, two brands, header B, one brand.
        for (int i = 0; i < carBrandInfoList.size(); i++) {
            CarBrandBean.CarBrandInfo carBrandBean = (CarBrandBean.CarBrandInfo) carBrandInfoList.get(i);
            List<CarBrandBean.CarBrandInfo.CarBrandInfoChild> carBrandInfoChild = carBrandBean.getBrand();

            CarBrandBean.CarBrandInfo.CarBrandInfoChild ins = new CarBrandBean.CarBrandInfo.CarBrandInfoChild();
            ins.setBfirst_letter(carBrandBean.getBfirst_letter());
            ins.setItemType(1);
            carBrandInfoChildList.add(ins);

            for (int j = 0; j < carBrandInfoChild.size(); j++) {
                CarBrandBean.CarBrandInfo.CarBrandInfoChild brandChild = carBrandInfoChild.get(j);
                // The item type is written onto the reply's own objects; onItemClick later reads
                // it to tell brands from headers.
                brandChild.setItemType(2);
                carBrandInfoChildList.add(brandChild);
            }
        }
        return carBrandInfoChildList;
    }

    @Override
    public void rxSuccess(List<CarBrandBean.CarBrandInfo.CarBrandInfoChild> carBrandInfoList) {

        if (qmuiTipDialog != null && qmuiTipDialog.isShowing()) {
            qmuiTipDialog.dismiss();
        }
        if (carBrandInfoList != null) {
            carBrandAdapter.refreshData(carBrandInfoList);
        }
    }

    @Override
    public void rxDoOnSubscribe(Disposable d) {
    }

    @Override
    public void rxError(Throwable throwable) {
        if (qmuiTipDialog != null && qmuiTipDialog.isShowing()) {
            qmuiTipDialog.dismiss();
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit starts a new request, and the sequence check keeps only the reply for the
        // latest text.
        searchTitle = s.toString();
        startSearch();
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        // Resets the filter and requests again with an empty title, as on the first load.
        searchTitle = "";
        etSearch.setText(searchTitle);
        startSearch();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void onItemClick(RecyclerBaseAdapter adapter, View view, CarBrandBean.CarBrandInfo.CarBrandInfoChild baseBean) {
        int adapterViewType = baseBean.getItemType();
        // Only brand rows (type 2) open the series screen, passing their bcode; header rows ignore
        // clicks.
        if (adapterViewType == 2) {
            Intent intent = new Intent(this, CarTypeActivity.class);
            intent.putExtra("bcode", baseBean.getBcode());
            startActivityForResult(intent, IntentCode.REQUEST_CAR_TYPE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CarTypeActivity sets RESULT_CAR_TYPE when a series is picked. Its intent (bcode, scode,
        // sname) is forwarded unchanged as RESULT_CAR_BRAND, so both screens close.
        if (requestCode == IntentCode.REQUEST_CAR_TYPE && resultCode == IntentCode.RESULT_CAR_TYPE) {
            setResult(IntentCode.RESULT_CAR_BRAND, data);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is tied to this activity's window, so it is closed before the activity is
        // torn down.
        if (qmuiTipDialog != null && qmuiTipDialog.isShowing()) {
            qmuiTipDialog.dismiss();
        }
        super.onDestroy();
    }
}
