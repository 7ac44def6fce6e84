/*
 * Builds a used-car listing form as a RecyclerView of rows made by buildInfoData, with a header
 * view holding the title input and a footer view holding the remarks box, a grid of recommended
 * remark phrases and the submit button. Pressing submit stores the form builder that publishCheck
 * returns. Once onPictureUploadSuccess runs, it adds the picture ids, and submitPost sends the
 * form with the user id and a fixed category. A brand-picker result is written into the row whose
 * adapter position sits in onClickId. A success reply for the add-car URL dismisses the dialog and
 * opens MainActivity.
 */
package com.obveria.cityonhand.activity.post;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.activity.MainActivity;
import com.obveria.cityonhand.adapter.posts.PostCarRecommendAdapter;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.base.MyOkHttp;
import com.obveria.cityonhand.constant.IntentCode;
import com.obveria.cityonhand.entity.BaseBean;
import com.obveria.cityonhand.entity.posts.PostsInfoData;
import com.obveria.cityonhand.network.Api;
import com.obveria.cityonhand.utils.PostUtils;
import com.obveria.cityonhand.utils.RxjavaUtils;
import com.obveria.cityonhand.utils.StringUtils;
import com.obveria.cityonhand.utils.ToastUtil;
import com.obveria.cityonhand.utils.Utils;
import com.obveria.cityonhand.widget.GMTitleBar;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.FormBody;

public class PostsCarActivity extends BasePostActivity implements OnItemClickListener, RxjavaUtils.SimpleListener<List<PostsInfoData>>, View.OnClickListener {
    @BindView(R.id.gm_title)
    GMTitleBar gmTitle;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    EditText etTitle;          //标题
    EditText etRemarks;//备注
    QMUIRoundButton rbOk;
    RecyclerView rvRecommend;//推荐
    View llBottomList;
    private Disposable dataDisposable;
    private PostCarRecommendAdapter postCarRecommendAdapter;
    /**
     * Stays null until submit is pressed, and submitPost does nothing while it is null.
     */
    FormBody.Builder publishBuilder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window shrinks for the keyboard, so the footer inputs stay reachable.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_posts_car;
    }

    @Override
    protected void initViews() {
        gmTitle.setTitle("卖车");
        gmTitle.setBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Inflated without a parent, so these views are attached only when initContentRv receives
        // them; their child views are looked up first.
        View viewHead = getLayoutInflater().inflate(R.layout.layout_car_post_head, null, false);
        View viewFoot = getLayoutInflater().inflate(R.layout.layout_car_post_foot, null, false);
        etTitle = viewHead.findViewById(R.id.et_title);
        llBottomList = viewFoot.findViewById(R.id.ll_bottom_list);

        etRemarks = viewFoot.findViewById(R.id.et_remarks);
        rvRecommend = viewFoot.findViewById(R.id.rv_recommend);
        rbOk = viewFoot.findViewById(R.id.rb_ok);
        rbOk.setOnClickListener(this);

        initContentRv(rvContent, viewHead, viewFoot);

        postCarRecommendAdapter = new PostCarRecommendAdapter();
        postCarRecommendAdapter.setOnItemClickListener(this);
        // Recommended phrases are laid out four per row.
        rvRecommend.setLayoutManager(new GridLayoutManager(this, 4));
        rvRecommend.setAdapter(postCarRecommendAdapter);
        RecyclerView.ItemAnimator itemAnimator = rvRecommend.getItemAnimator();
        // Turning off change animations stops the cross-fade a row would otherwise play when it is
        // notified as changed.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        postCarRecommendAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initDatas() {
        // Posting to the button's queue runs the load after the current setup pass instead of
        // inside it.
        rbOk.post(new Runnable() {
            @Override
            public void run() {
                loadRvContentData();
            }
        });

        List<String> selectedTypesStrings = new ArrayList<>();
        String[] carRecommend = getResources().getStringArray(R.array.car_recommend);
        for (int i = 0; i < carRecommend.length; i++) {
            selectedTypesStrings.add(carRecommend[i]);
        }
        postCarRecommendAdapter.addData(selectedTypesStrings);
    }

    @Override
    protected List<PostsInfoData> buildInfoData() {
        // The resource arrays are read in parallel by index i, so params must hold at least as
        // many entries as titleNames or the loop throws ArrayIndexOutOfBoundsException.
        List<PostsInfoData> postInfoDatas = new ArrayList<>();
        String[] titleNames = getResources().getStringArray(R.array.car_title_Name);
        String[] params = getResources().getStringArray(R.array.car_param);
        String[] musts = getResources().getStringArray(R.array.car_must);
        String[] clickSelect = getResources().getStringArray(R.array.car_click_select);
        String[] doubleClickSelect = getResources().getStringArray(R.array.car_double_click_select);
        String[] input = getResources().getStringArray(R.array.car_input);
        String[] carSource = getResources().getStringArray(R.array.car_click_select_car_source);
        String[] carType = getResources().getStringArray(R.array.car_click_select_car_type);
        String[] hasPledge = getResources().getStringArray(R.array.car_click_select_has_pledge);
        String[] discharge = getResources().getStringArray(R.array.car_click_select_discharge);
        String[] carColor = getResources().getStringArray(R.array.car_click_select_car_color);
        String[] carNature = getResources().getStringArray(R.array.car_click_select_car_nature);
        // The order here must match the order in which ordinary click-select titles appear in
        // titleNames, because index hands these lists out one by one.
        List<List<String>> selectItemArr = new ArrayList<>();
        selectItemArr.add(Arrays.asList(carSource));
        selectItemArr.add(Arrays.asList(carType));
        selectItemArr.add(Arrays.asList(hasPledge));
        selectItemArr.add(Arrays.asList(discharge));
        selectItemArr.add(Arrays.asList(carColor));
        selectItemArr.add(Arrays.asList(carNature));
        String[] displacement = getResources().getStringArray(R.array.car_double_click_displacement);
        String[] shifting = getResources().getStringArray(R.array.car_double_click_shifting);

        int index = 0;
        int len = selectItemArr.size();
        for (int i = 0; i < titleNames.length; i++) {
            String titleName = titleNames[i];

            PostsInfoData postsInfoData = new PostsInfoData();
            // Ids are 1-based, so the first title gets id 1.
            postsInfoData.setId(i + 1);
            postsInfoData.setPostType(1);//二手车
            postsInfoData.setParamKey(params[i]);//参数
            postsInfoData.setTitleName(titleName);//标题

            if (StringUtils.isContains(titleName, musts)) {
                postsInfoData.setMust(true);
            }

            // The branches are tried in order, so a title found in clickSelect becomes type 1 even
            // if it is also listed in doubleClickSelect or input.
            if (StringUtils.isContains(titleName, clickSelect)) {
                postsInfoData.setItemType(1);

                // The theme row is prefilled and takes no option list, so it does not advance
                // index.
                if (Utils.getString(R.string.str_theme_type).equals(titleName)) {
                    postsInfoData.setContent("车辆交易");
                } else if ("上牌时间".equals(titleName) || "年检到期".equals(titleName) || "强险到期".equals(titleName)) {
                    postsInfoData.setClickDate(true);
                } else {
                    // For example, the third ordinary click-select title gets
                    // selectItemArr.get(2), the hasPledge list. Past the sixth such title, no
                    // options are set, but index still grows.
                    if (index < len) {
                        postsInfoData.setListClickOptionsFirst(PostUtils.buildPostSelectedTypeInfos(1, selectItemArr.get(index)));
                    }
                    index++;
                }
            } else if (StringUtils.isContains(titleName, doubleClickSelect)) {
                postsInfoData.setItemType(2);
                // Only this title gets two option lists. Every other double-select title becomes a
                // date picker.
                if ("排量/变速".equals(titleName)) {
                    postsInfoData.setListClickOptionsFirst(PostUtils.buildPostSelectedTypeInfos(1, displacement));
                    postsInfoData.setListClickOptionsSecond(PostUtils.buildPostSelectedTypeInfos(1, shifting));
                } else {
                    postsInfoData.setClickDate(true);
                }
            } else if (StringUtils.isContains(titleName, input)) {
                // Brand and region are input rows whose value is chosen by a click instead of
                // typed.
                if (Utils.getString(R.string.str_brand).equals(titleName)
                        || Utils.getString(R.string.str_region).equals(titleName)) {
                    postsInfoData.setInputClickSelected(true);
                }
                // Price and mileage accept decimal numbers, while transfer count and contact
                // accept whole digits only. Other input rows keep their default input type.
                if (Utils.getString(R.string.str_price).equals(titleName)) {
                    postsInfoData.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                } else if ("过户次数".equals(titleName)) {
                    postsInfoData.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else if (Utils.getString(R.string.str_mileage).equals(titleName)) {
                    postsInfoData.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                } else if (Utils.getString(R.string.str_contact_way).equals(titleName)) {
                    postsInfoData.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
                postsInfoData.setItemType(3);
            } else {
                // Titles found in none of the arrays become type 4 or 5 for pictures or video, and
                // any other such title keeps its default item type.
                if (Utils.getString(R.string.str_car_pic).equals(titleName)) {
                    postsInfoData.setItemType(4);
                } else if (Utils.getString(R.string.str_car_video).equals(titleName)) {
                    postsInfoData.setItemType(5);
                }
            }
            postInfoDatas.add(postsInfoData);
        }
        return postInfoDatas;

    }

    @Override
    protected void onRefreshData() {
        // The footer list is made visible the first time the data is refreshed.
        if (llBottomList.getVisibility() != View.VISIBLE) {
            llBottomList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // A phrase is appended only while its view is unselected, so clicking the same phrase
        // again adds nothing. For example, remarks "A" plus phrase "B" become "AB".
        if (!view.isSelected()) {
            view.setSelected(true);//设置为选择状态
            String remarksString = (String) adapter.getData().get(position);
            etRemarks.setText(etRemarks.getText().append(remarksString));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the brand picker's request and result codes are handled here, and a result without
        // data is ignored.
        if (requestCode == IntentCode.REQUEST_CAR_BRAND && resultCode == IntentCode.RESULT_CAR_BRAND) {
            if(data == null){
                return;
            }

            String seriesBrandCode = data.getStringExtra("bcode");
            String seriesCarCode = data.getStringExtra("scode");
            String seriesCarName = data.getStringExtra("sname");

            // onClickId is an adapter position that counts the header, so it is shifted back by
            // one to index the data list. For example, 3 becomes 2. The unshifted value is still
            // used to notify the row.
            int position = onClickId;
            if (postsInfoAdapter.haveHeaderView()) {
                position -= 1;
            }

            PostsInfoData postsInfoData = postsInfoAdapter.getDatas().get(position);
            postsInfoData.setBrandId(seriesBrandCode);
            postsInfoData.setSeriesId(seriesCarCode);
            postsInfoData.setContent(seriesCarName);

            postsInfoAdapter.notifyItemChanged(onClickId);
        }
    }

    @Override
    public void success(BaseBean bean) {
        super.success(bean);
        // Replies are matched by request URL, so success from any other request is handled only by
        // the base class.
        if ((Api.getURL()+"action/ac_car/addCarForum/").equals(bean.getRequestUrl())) {
            if (qmuiTipDialog != null && qmuiTipDialog.isShowing()) {
                qmuiTipDialog.dismiss();
            }
            ToastUtil.showShort("提交成功");

            // MainActivity is started on top, and this activity is not finished here.
            startActivity(new Intent(this,MainActivity.class));
        }
    }

    @Override
    protected void onPictureUploadSuccess(String picIds) {
        // With no builder, the picture ids are dropped, and submitPost returns at once.
        if(publishBuilder != null){
            publishBuilder.add("pic", picIds);
        }
        submitPost();
    }

    private void submitPost(){
        if(publishBuilder == null){
            return;
        }

        // Every submission is tagged with the stored user id and the fixed category value "13".
        publishBuilder.add("u_id", CityOnHandApplication.UserPF.readUid());
        publishBuilder.add("cat_id2", "13");
        MyOkHttp.postForAsync(Api.getURL()+"action/ac_car/addCarForum/", publishBuilder.build(), this, new BaseBean());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rb_ok) {
            // postsInfoAdapter is null until the content list has been set up, so a press before
            // then is ignored.
            if (postsInfoAdapter == null) {
                return;
            }
            // Pressing submit only validates and keeps the builder; the network request is sent
            // later from onPictureUploadSuccess.
            publishBuilder = publishCheck(etTitle.getText().toString(), etRemarks.getText().toString());

        }
    }
}
