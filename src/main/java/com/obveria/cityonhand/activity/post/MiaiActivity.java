/*
 * Builds the blind-date posting form and submits it. buildInfoData turns several parallel string
 * arrays from resources into one PostsInfoData row per title. BasePostActivity shows these rows
 * between a header holding the title field and a footer holding the remarks and the submit button.
 * Tapping submit checks the title length and stores the builder that publishCheck returns. When a
 * picture or video upload reports its path, submitPost adds the user id and a fixed category and
 * posts to addBlindForum. A success reply for that URL closes the dialog, shows a toast and opens
 * MainActivity.
 */
package com.obveria.cityonhand.activity.post;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.activity.MainActivity;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.base.MyOkHttp;
import com.obveria.cityonhand.entity.BaseBean;
import com.obveria.cityonhand.entity.posts.PostsInfoData;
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

/**
 * 相亲
 */
public class MiaiActivity extends BasePostActivity implements View.OnClickListener {

    @BindView(R.id.gm_title)
    GMTitleBar gmTitle;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;

    /**
     * Looked up in the inflated header and footer in initViews, rather than bound by id against
     * the activity layout.
     */
    EditText etTitle;
    EditText etRemarks;
    View llBottomList;
    QMUIRoundButton rbOk;

    /**
     * Holds the checked form between the submit tap and the upload callback. It is null until
     * submit has run, and the later steps do nothing while it is null.
     */
    private FormBody.Builder publishBuilder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_miai;
    }

    @Override
    protected void initViews() {
        gmTitle.setTitle("相亲");
        gmTitle.setBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Inflated without a parent, then handed to initContentRv together with rvContent.
        View postHeadView = getLayoutInflater().inflate(R.layout.layout_car_post_head, null, false);
        View postFootView = getLayoutInflater().inflate(R.layout.layout_miai_post_foot, null, false);

        etTitle = postHeadView.findViewById(R.id.et_title);

        llBottomList = postFootView.findViewById(R.id.ll_bottom_list);
        etRemarks = postFootView.findViewById(R.id.et_remarks);
        rbOk = postFootView.findViewById(R.id.rb_ok);
        rbOk.setOnClickListener(this);

        initContentRv(rvContent, postHeadView, postFootView);
    }

    @Override
    protected void initDatas() {
        // Posting to rbOk defers loading until the UI thread's queue reaches it, after the views
        // set up in initViews are attached.
        rbOk.post(new Runnable() {
            @Override
            public void run() {
                loadRvContentData();
            }
        });
    }

    @Override
    protected void onRefreshData() {
        // Shows the footer list once the row data has been refreshed.
        llBottomList.setVisibility(View.VISIBLE);
    }

    @Override
    protected List<PostsInfoData> buildInfoData() {
        List<PostsInfoData> postsInfoDataList = new ArrayList<>();
        // The titles and the params are read by the same index i, so miai_param needs at least as
        // many entries as miai_titleName. miai_must and miai_clickSelect are matched by title text
        // instead.
        String[] titleNameList = getResources().getStringArray(R.array.miai_titleName);
        String[] requiredList = getResources().getStringArray(R.array.miai_must);
        String[] clickTypeList = getResources().getStringArray(R.array.miai_clickSelect);
        String[] putParamList = getResources().getStringArray(R.array.miai_param);


        String[] miaiStuts = getResources().getStringArray(R.array.miai_clickSelect_miai);//相亲类型
        String[] incomes = getResources().getStringArray(R.array.miai_clickSelect_income);//工资
        String[] educations = getResources().getStringArray(R.array.miai_clickSelect_education);//学历
        String[] marrys = getResources().getStringArray(R.array.miai_clickSelect_marry);//婚姻状况
        String[] houses = getResources().getStringArray(R.array.miai_clickSelect_house);//房子
        String[] carts = getResources().getStringArray(R.array.miai_clickSelect_car);//车子

        // Option lists in the order in which the select titles are met: blind-date type, income,
        // education, marital status, house, car.
        List<List<String>> clickTypeOptionData = new ArrayList<>();
        clickTypeOptionData.add(Arrays.asList(miaiStuts));
        clickTypeOptionData.add(Arrays.asList(incomes));
        clickTypeOptionData.add(Arrays.asList(educations));
        clickTypeOptionData.add(Arrays.asList(marrys));
        clickTypeOptionData.add(Arrays.asList(houses));
        clickTypeOptionData.add(Arrays.asList(carts));

        int optionIndex = 0;
        for (int i = 0; i < titleNameList.length; i++) {
            String titleName = titleNameList[i];
            PostsInfoData postsInfoData = new PostsInfoData();
            // Ids start at 1, so the third title gets id 3.
            postsInfoData.setId(i + 1);
            postsInfoData.setTitleName(titleName);
            postsInfoData.setParamKey(putParamList[i]);
            postsInfoData.setPostType(2);
            if (StringUtils.isContains(titleName, requiredList)) {
                postsInfoData.setMust(true);
            }

            if (StringUtils.isContains(titleName, clickTypeList)) {
                // Theme gets fixed content and age gets a date picker. Neither uses an option
                // list, so optionIndex advances only for the other select titles.
                if (Utils.getString(R.string.str_theme).equals(titleName)) {// 主题
                    postsInfoData.setContent(Utils.getString(R.string.str_miai));

                } else if (Utils.getString(R.string.str_age).equals(titleName)) {// 年龄
                    postsInfoData.setClickDate(true);

                } else {
                    // Example: if the select titles are theme, age and then six others, the third
                    // select title gets list 0 (type) and the eighth gets list 5 (car). A ninth
                    // would get no options but would still advance the index.
                    if (optionIndex < clickTypeOptionData.size()) {
                        List<String> clickOptionData = clickTypeOptionData.get(optionIndex);
                        postsInfoData.setListClickOptionsFirst(PostUtils.buildPostSelectedTypeInfos(1, clickOptionData));
                    }
                    optionIndex++;
                }
                // Item types: 1 select, 2 two pickers, 3 input, 4 picture, 5 video. A title
                // matching none keeps the default type.
                postsInfoData.setItemType(1);
            } else if (Utils.getString(R.string.str_height).equals(titleName) || Utils.getString(R.string.str_weight).equals(titleName)) {// 身高 体重
                postsInfoData.setItemType(3);
                // Height accepts whole numbers only; weight also allows a decimal point.
                if (Utils.getString(R.string.str_height).equals(titleName)) {// 身高
                    postsInfoData.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else {
                    postsInfoData.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                }
            } else if (Utils.getString(R.string.str_occupation).equals(titleName)) {// 自编
                postsInfoData.setItemType(3);
            } else if (Utils.getString(R.string.str_miai_pic).equals(titleName)) { // 相亲图
                postsInfoData.setItemType(4);
            } else if (Utils.getString(R.string.str_miai_video).equals(titleName)) { // 相亲视频
                postsInfoData.setItemType(5);
            }


            postsInfoDataList.add(postsInfoData);
        }
        return postsInfoDataList;
    }


    @Override
    protected void onPictureUploadSuccess(String filePath) {
        // Skipped when submit hasn't produced a builder, so an upload on its own never posts.
        if (publishBuilder != null) {
            //图片or视频上传成功
            publishBuilder.add("pic", filePath);
            submitPost();
        }
    }

    @Override
    public void success(BaseBean baseBean) {
        super.success(baseBean);
        // The URL picks out the submit reply among the replies this screen receives, all of which
        // pass through super first.
        if ((Api.getURL() + "action/ac_blind/addBlindForum").equals(baseBean.getRequestUrl())) {
            if (qmuiTipDialog != null && qmuiTipDialog.isShowing()) {
                qmuiTipDialog.dismiss();
            }
            ToastUtil.showShort("提交成功");
            startActivity(new Intent(this, MainActivity.class));
        }
    }

    @Override
    public void onFailure(String errorCode, final String errorMsg, String url) {
        super.onFailure(errorCode, errorMsg, url);
        if (qmuiTipDialog != null && qmuiTipDialog.isShowing()) {
            qmuiTipDialog.dismiss();
        }
    }

    /**
     * 提交帖子
     */
    private void submitPost() {

        if (publishBuilder == null) {
            return;
        }

        // Adds the user id and a fixed category value on top of the fields that publishCheck put
        // in.
        publishBuilder.add("u_id", CityOnHandApplication.UserPF.readUid());
        publishBuilder.add("cat_id2", "53");

        MyOkHttp.postForAsync(Api.getURL() + "action/ac_blind/addBlindForum", publishBuilder.build(), this, new BaseBean());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_ok://提交
                if (postsInfoAdapter == null)//未拿到数据
                    return;
                // Titles shorter than five characters stop here, before publishCheck runs.
                if (etTitle.getText().toString().length() < 5) {
                    Toast.makeText(this, "文章标题需大于5个字符", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The returned builder is the one that onPictureUploadSuccess and submitPost use
                // later.
                publishBuilder = publishCheck(etTitle.getText().toString(), etRemarks.getText().toString());
                break;
        }
    }
}
