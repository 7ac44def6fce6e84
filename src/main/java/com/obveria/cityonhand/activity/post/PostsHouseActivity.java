/*
 * Builds the screen for publishing a property listing: a form list whose rows come from
 * string-array resources, plus a footer with four label inputs and a three-column grid of
 * toggleable extra options. initViews attaches the header and footer to the content list,
 * buildInfoData turns the resource arrays into row descriptors, and initDatas queues the list load
 * on the footer grid. Tapping the confirm button stores the result of publishCheck in
 * publishBuilder. When a picture upload then succeeds, the image path is added and submitPost
 * appends the user id, fixed category fields, labels and chosen option types before posting the
 * form asynchronously. success reacts only to the response from that publish endpoint.
 */
package com.obveria.cityonhand.activity.post;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obveria.cityonhand.R;
import com.obveria.cityonhand.activity.MainActivity;
import com.obveria.cityonhand.adapter.posts.house.OtherConfigAdapter;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.base.MyOkHttp;
import com.obveria.cityonhand.base.adapter.RecyclerBaseAdapter;
import com.obveria.cityonhand.base.adapter.interf.rv_adapter.OnRecyclerItemListener;
import com.obveria.cityonhand.entity.BaseBean;
import com.obveria.cityonhand.entity.posts.PostsInfoData;
import com.obveria.cityonhand.entity.posts.house.CheckConfigBean;
import com.obveria.cityonhand.network.Api;
import com.obveria.cityonhand.utils.PostUtils;
import com.obveria.cityonhand.utils.StringUtils;
import com.obveria.cityonhand.utils.ToastUtil;
import com.obveria.cityonhand.utils.Utils;
import com.obveria.cityonhand.widget.GMTitleBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.FormBody;

public class PostsHouseActivity extends BasePostActivity implements View.OnClickListener, OnRecyclerItemListener {

    @BindView(R.id.gm_title)
    GMTitleBar gmTitle;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    private View rb_ok, llBottomList;
    private EditText etTitle, et_example_first, et_example_second, et_example_third, et_example_fourth;
    private RecyclerView rv_other_config;
    private OtherConfigAdapter otherConfigAdapter;
    /**
     * Stays null until the confirm button is tapped; shared by onClick, onPictureUploadSuccess and
     * submitPost, so a submission can only start after a confirm.
     */
    private FormBody.Builder publishBuilder;

    @Override
    protected void onRefreshData() {
        // Reveals the footer's bottom section once the base class refreshes the list data.
        if (llBottomList.getVisibility() != View.VISIBLE) {
            llBottomList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resizes the window when the soft keyboard opens, so fields near the bottom of the form
        // can still be scrolled into view.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }


    @Override
    protected void initViews() {
        gmTitle.setTitle("发布房产贴");
        gmTitle.setBack(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        View headView = getLayoutInflater().inflate(R.layout.layout_car_post_head, null, false);
        View footView = getLayoutInflater().inflate(R.layout.layout_house_foot, null, false);
        initContentRv(rvContent, headView, footView);
        etTitle = headView.findViewById(R.id.et_title);

        llBottomList = footView.findViewById(R.id.ll_bottom_list);
        et_example_first = footView.findViewById(R.id.et_example_first);
        et_example_second = footView.findViewById(R.id.et_example_second);
        et_example_third = footView.findViewById(R.id.et_example_third);
        et_example_fourth = footView.findViewById(R.id.et_example_fourth);
        rv_other_config = footView.findViewById(R.id.rv_other_config);
        otherConfigAdapter = new OtherConfigAdapter();
        rv_other_config.setLayoutManager(new GridLayoutManager(this, 3));
        rv_other_config.setAdapter(otherConfigAdapter);

        String[] other_configs = getResources().getStringArray(R.array.house_other_config);
        List<CheckConfigBean> checkConfigBeanList = new ArrayList<>();
        // Each option's type is its index in house_other_config, and that index is what submitPost
        // sends; for example, selecting the first and third entries yields types 0 and 2.
        for (int i = 0; i < other_configs.length; i++) {
            CheckConfigBean bean = new CheckConfigBean();
            bean.setName(other_configs[i]);
            bean.setType(i);
            checkConfigBeanList.add(bean);
        }
        otherConfigAdapter.refreshData(checkConfigBeanList);
        otherConfigAdapter.setOnItemClickListener(this);
        rb_ok = footView.findViewById(R.id.rb_ok);
        rb_ok.setOnClickListener(this);

    }

    @Override
    protected List<PostsInfoData> buildInfoData() {
        List<PostsInfoData> datas = new ArrayList<>();
        String[] houseTitleNames = getResources().getStringArray(R.array.house_title_Name);
        String[] houseParams = getResources().getStringArray(R.array.house_param);
        String[] houseMust = getResources().getStringArray(R.array.house_must);
        String[] houseClickSelect = getResources().getStringArray(R.array.house_click_select);
        String[] houseInput = getResources().getStringArray(R.array.house_input);
        String[] houseResource = getResources().getStringArray(R.array.house_click_select_house_source);
        String[] houseType = getResources().getStringArray(R.array.house_click_select_house_type);
        String[] housePayWay = getResources().getStringArray(R.array.house_pay_way);
        String[] houseOrientation = getResources().getStringArray(R.array.house_orientation);
        String[] houseFitment = getResources().getStringArray(R.array.house_fitment);
        List<List<String>> houseListClickOptions = new ArrayList<>();
        houseListClickOptions.add(Arrays.asList(houseResource));
        houseListClickOptions.add(Arrays.asList(houseType));
        houseListClickOptions.add(Arrays.asList(housePayWay));
        houseListClickOptions.add(Arrays.asList(houseOrientation));
        houseListClickOptions.add(Arrays.asList(houseFitment));
        List<String> pCityOptions1, pCityOptions2, pCityOptions3;
        pCityOptions1 = new ArrayList<>();
        pCityOptions2 = new ArrayList<>();
        pCityOptions3 = new ArrayList<>();
        // Fills 21 entries per column, 0 to 20, giving the room, hall and bathroom picker columns.
        for (int i = 0; i < 21; i++) {
            pCityOptions1.add(i + "室");
            pCityOptions2.add(i + "厅");
            pCityOptions3.add(i + "卫");
        }
        // Walks houseListClickOptions in order, once for each click-select title other than 户型.
        // The click-select titles in house_title_Name must therefore appear in the same order as
        // source, type, payment way, orientation and fitment; any title past the fifth gets no
        // options, but the index still advances.
        int houseSelectedIndex = 0;
        int houseClickSize = houseListClickOptions.size();
        for (int i = 0; i < houseTitleNames.length; i++) {
            String titlename = houseTitleNames[i];
            PostsInfoData itemData = new PostsInfoData();
            itemData.setId(i + 1);
            itemData.setPostType(3);
            // houseParams is read with the same index as the titles, so it must be at least as
            // long as house_title_Name.
            itemData.setParamKey(houseParams[i]);
            itemData.setTitleName(titlename);
            if (StringUtils.isContains(titlename, houseMust)) {
                itemData.setMust(true);
            }
            if (StringUtils.isContains(titlename, houseClickSelect)) {
                itemData.setItemType(1);
                // The unit-layout row uses a three-column picker that starts at the default
                // content 1室1厅1卫.
                if (TextUtils.equals("户型", titlename)) {
                    itemData.setClickMultistageOptions(true);
                    itemData.setContent("1室1厅1卫");
                    itemData.setOptions1(pCityOptions1);
                    itemData.setOptions2(pCityOptions2);
                    itemData.setOptions3(pCityOptions3);
                    itemData.setFirstClickType(1);
                    itemData.setSecondClickType(1);
                    itemData.setThirdClickType(1);
                } else {
                    if (houseSelectedIndex < houseClickSize) {
                        // Payment-way and orientation rows are built with selection mode 0; every
                        // other list row gets mode 1.
                        if (TextUtils.equals(Utils.getString(R.string.str_payment_way), titlename) ||
                                TextUtils.equals(Utils.getString(R.string.str_orientation), titlename)) {
                            itemData.setListClickOptionsFirst(PostUtils.buildPostSelectedTypeInfos(0, houseListClickOptions.get(houseSelectedIndex)));
                        } else {
                            itemData.setListClickOptionsFirst(PostUtils.buildPostSelectedTypeInfos(1, houseListClickOptions.get(houseSelectedIndex)));
                        }
                    }
                    houseSelectedIndex++;
                }
                //房屋类型和付款方式绑定到第一项标题
                if (TextUtils.equals(Utils.getString(R.string.str_house_type), titlename) ||
                        TextUtils.equals(Utils.getString(R.string.str_payment_way), titlename)) {
                    itemData.setBindTitle(houseTitleNames[0]);
                }
            } else if (StringUtils.isContains(titlename, houseInput)) {
                // The region row is an input that also opens a selection when clicked.
                if (Utils.getString(R.string.str_region).equals(titlename)) {
                    itemData.setInputClickSelected(true);
                }
                //面积单位是平方米
                if (TextUtils.equals("面积", titlename)) {
                    itemData.setInputHint("单位：平方米");
                }
                if (TextUtils.equals("楼层", titlename)) {
                    itemData.setInputHint("例：6层/共12层、6/12");
                }
                //输入类型中价格是数字加小数点类型，联系方式和房龄纯数字
                if ("价格".equals(titlename)) {
                    itemData.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                } else if ("联系方式".equals(titlename) || TextUtils.equals("房龄", titlename)) {
                    itemData.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
                // Row kinds are 1 for click-select, 3 for text input, 4 for listing images and 5
                // for listing video; a title that matches none of these keeps the default item
                // type.
                itemData.setItemType(3);
            } else if ("房源图片".equals(titlename)) {
                itemData.setItemType(4);
            } else if ("房源视频".equals(titlename)) {
                itemData.setItemType(5);
            }
            datas.add(itemData);
        }
        return datas;
    }

    @Override
    protected void initDatas() {
        // Posting to the grid's message queue delays the load until the UI thread has finished its
        // current work on the freshly inflated footer.
        rv_other_config.post(new Runnable() {
            @Override
            public void run() {
                loadRvContentData();
            }
        });
    }

    @Override
    public void success(BaseBean baseBean) {
        super.success(baseBean);
        // The base class handles every response first; only the publish endpoint's response closes
        // the dialog, shows the success toast and opens MainActivity.
        if ((Api.getURL() + "action/ac_house/announce_house").equals(baseBean.getRequestUrl())) {
            if (qmuiTipDialog != null && qmuiTipDialog.isShowing()) {
                qmuiTipDialog.dismiss();
            }
            ToastUtil.showShort("提交成功");
            startActivity(new Intent(this, MainActivity.class));
        }
    }

    @Override
    protected void onPictureUploadSuccess(String imagePath) {
        // An upload that finishes before any confirm tap is ignored, because there is no form to
        // submit yet.
        if (publishBuilder != null) {
            publishBuilder.add("picture", imagePath);
            submitPost();
        }
    }

    private void submitPost() {
        publishBuilder.add("u_id", CityOnHandApplication.UserPF.readUid());
        publishBuilder.add("newkey", "1");
        publishBuilder.add("cat_id2", "41");
        // The four label fields are always joined with commas, so empty fields still leave
        // separators; for example, filling only the first field with a sends a,,,.
        publishBuilder.add("lables", et_example_first.getText().toString() + "," +
                et_example_second.getText().toString() + "," +
                et_example_third.getText().toString() + "," +
                et_example_fourth.getText().toString());
        if (otherConfigAdapter != null) {
            List<CheckConfigBean> checkConfigBeanList = otherConfigAdapter.getDatas();
            StringBuilder otherstr = new StringBuilder();
            // Selected option types are joined with commas in list order, for example 1,4; if
            // nothing is selected, otherSet is sent as an empty string.
            for (int i = 0; i < checkConfigBeanList.size(); i++) {
                CheckConfigBean otherItem = checkConfigBeanList.get(i);
                if (otherItem.isSelected()) {
                    if (otherstr.length() > 0) {
                        otherstr.append(",");
                    }
                    otherstr.append(otherItem.getType());
                }
            }
            publishBuilder.add("otherSet", otherstr.toString());
        }

        MyOkHttp.postForAsync(Api.getURL() + "action/ac_house/announce_house", publishBuilder.build(), this, new BaseBean());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rb_ok:
                // Confirm taps are ignored until the base class has created the row adapter.
                if (postsInfoAdapter == null) return;
                // The title comes from the header input, and the second argument is passed as an
                // empty string.
                publishBuilder = publishCheck(etTitle.getText().toString(), "");
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        // Reuses the car-post layout, which must contain gm_title and rv_content for the view
        // binding to succeed.
        return R.layout.activity_posts_car;
    }

    @Override
    public void onItemClick(RecyclerBaseAdapter adapter, View view, Object o) {
        // The bean's selected flag is toggled and the checkbox icon on the clicked view is swapped
        // directly, without refreshing the adapter; submitPost later reads these flags.
        if (adapter instanceof OtherConfigAdapter) {
            CheckConfigBean checkConfigBean = (CheckConfigBean) o;
            checkConfigBean.setSelected(!checkConfigBean.isSelected());
            ImageView imageView = view.findViewById(R.id.cheakbox);
            imageView.setImageResource(checkConfigBean.isSelected() ? R.mipmap.ck_rant_on : R.mipmap.ck_rant_off);
        }
    }
}
