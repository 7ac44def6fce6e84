/*
 * Base for screens that compose a post. A list of form items is built in the background and shown
 * in a RecyclerView; the items are checked and turned into an HTTP form body, and picked pictures
 * or a video are uploaded. Subclasses call initContentRv first, then loadRvContentData, whose
 * result reaches the adapter through rxSuccess and then onRefreshData. Picker results come back in
 * onActivityResult and are written into the item at onClickId, which setOnClickId must set before
 * the picker opens. publishCheck returns the body and may start a picture upload, whose reply goes
 * through success to onPictureUploadSuccess. The load, both uploads and the checks share the one
 * qmuiTipDialog field.
 */
package com.obveria.cityonhand.activity.post;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import cn.trinea.android.common.util.FileSizeUtil;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.adapter.posts.PostsInfoAdapter;
import com.obveria.cityonhand.base.BaseActivity;
import com.obveria.cityonhand.base.MyOkHttp;
import com.obveria.cityonhand.constant.IntentCode;
import com.obveria.cityonhand.entity.BaseBean;
import com.obveria.cityonhand.entity.UpLoadPicBean;
import com.obveria.cityonhand.entity.posts.PostsInfoData;
import com.obveria.cityonhand.entity.posts.VideoUploadBean;
import com.obveria.cityonhand.network.Api;
import com.obveria.cityonhand.utils.FileUtil;
import com.obveria.cityonhand.utils.QMUIUtils;
import com.obveria.cityonhand.utils.RxjavaUtils;
import com.obveria.cityonhand.utils.ToastUtil;
import com.obveria.cityonhand.utils.UriTool;
import com.obveria.cityonhand.utils.Utils;
import com.zhihu.matisse.Matisse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;

import top.zibin.luban.Luban;

/**
 * Serves as its own callback, both for MyOkHttp requests (success, onFailure) and for the
 * RxjavaUtils load (buildData, rxDoOnSubscribe, rxSuccess, rxError).
 */
public abstract class BasePostActivity extends BaseActivity implements MyOkHttp.OkResultInterface, RxjavaUtils.SimpleListener<List<PostsInfoData>> {
    //信息录入适配器
    protected PostsInfoAdapter postsInfoAdapter;

    /**
     * Shared loading dialog. Each new show replaces the reference, and every completion path
     * dismisses it only if it is still showing.
     */
    protected QMUITipDialog qmuiTipDialog;

    /**
     * Subscription of the background item load, disposed in onDestroy if it is still active.
     */
    private Disposable dataDisposable;
    // 要上传图片的ID
    protected int onClickId;
    // 当前上传是否为视频
    private boolean videoUploading;

    /**
     * 设置id
     *
     * @param onClickId
     */
    public void setOnClickId(int onClickId) {
        // This is an adapter position and counts the header view if one was added. Handlers
        // subtract one for the header when they index the data list, but notify with the raw
        // value.
        this.onClickId = onClickId;
    }

    /**
     * Must run before any other method touches postsInfoAdapter. A non-null sendView becomes the
     * header, which shifts every item's adapter position one past its data index.
     */
    protected void initContentRv(RecyclerView baseRv, View sendView, View footView) {
        postsInfoAdapter = new PostsInfoAdapter();
        if (sendView != null) {
            postsInfoAdapter.addHeaderView(sendView);
        }
        baseRv.setLayoutManager(new LinearLayoutManager(this));
        baseRv.setAdapter(postsInfoAdapter);
        if (footView != null) {
            postsInfoAdapter.addFooterView(footView);
        }
        // With change animations off, an item refreshed by notifyItemChanged after a picker or
        // upload result does not cross-fade.
        RecyclerView.ItemAnimator itemAnimator = baseRv.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
    }


    /*发布信息  判断数据合法性*/
    protected FormBody.Builder publishCheck(String title, String content) {
        // Each item is checked by itemType. Any required item left empty shows a toast and makes
        // the method return null, so null means nothing should be submitted.
        List<PostsInfoData> propertyDataDatas = postsInfoAdapter.getDatas();
        FormBody.Builder body = new FormBody.Builder();
        // The title is checked before any item, so a missing title is reported first.
        if (TextUtils.isEmpty(title)) {
            ToastUtil.showShort("请输入文章标题");
            return null;
        }
        body.add("title", title);
        //文章内容
        int contentPosition = 0;
        for (int i = 0; i < propertyDataDatas.size(); i++) {
            PostsInfoData infoData = propertyDataDatas.get(i);
            String itemValue = infoData.getContent(); //输入的value 内容
            String titleName = infoData.getTitleName(); //输入的item标题名称
            int itemType = infoData.getItemType();
            // Types 3, 2, 5, 4 and 1 are handled. An item of any other type is neither checked nor
            // added to the body.
            switch (itemType) {
                case 3:// 输入框
                    if (TextUtils.isEmpty(itemValue) && infoData.isMust()) {
                        ToastUtil.showShort("请输入" + titleName);
                        return null;
                    }
                    // For these items the typed text is not sent. Selected ids are sent instead.
                    if (infoData.isInputClickSelected()) {// 联系人电话前面是否添加选择联系人
                        String paramKey = infoData.getParamKey();
                        // A key such as "a,b" becomes two form fields filled with brand and series
                        // ids, added only when postType is 1.
                        if (paramKey.contains(",")) {//车辆有特殊处理,会传品牌和系列id
                            if (infoData.getPostType() == 1) {

                                String[] s = paramKey.split(",");
                                if (s != null && s.length >= 2) {
                                    body.add(s[0], infoData.getBrandId());
                                    body.add(s[1], infoData.getSeriesId());
                                }
                            }
                            //车辆发布 头部选择车辆
                            //车辆专用 品牌id 系列id
                        } else {
                            // Sends the address id chosen through the area picker, not the text
                            // shown.
                            body.add(paramKey, infoData.getAddressId()); //专用customAddress
                        }
                    } else {
                        body.add(infoData.getParamKey(), infoData.getContent());
                    }
                    break;
                case 2:// 单选多选
                    // A date item in this branch is only checked. Nothing is added to the body for
                    // it.
                    if (infoData.isClickDate()) {//如果是选择日期
                        if (TextUtils.isEmpty(itemValue) && infoData.isMust()) {
                            ToastUtil.showShort("请选择" + titleName);
                            return null;
                        }
                    } else {
                        //如果是公里数(5000-20000/公里)
                        if (titleName.contains("/")) {
                            String[] split = titleName.split("/");
                            if (split.length >= 2) {
                                if (TextUtils.isEmpty(itemValue) && infoData.isMust()) {
                                    ToastUtil.showShort("请选择" + split[0]);
                                    return null;
                                }
                                if (TextUtils.isEmpty(infoData.getExtraContent()) && infoData.isMust()) {
                                    ToastUtil.showShort("请选择" + split[1]);
                                    return null;
                                }
                            }
                        }
                        String paramKey = infoData.getParamKey();
                        // Only comma keys add fields here. For key "x,y" with click types 3 and 0,
                        // the body gets x=3 and y="", because only positive values are sent.
                        if (paramKey.contains(",")) {
                            String[] s = paramKey.split(",");
                            if (s.length >= 2) {
                                int firstClickType = infoData.getFirstClickType();
                                int secondClickType = infoData.getSecondClickType();
                                //判断公里数
                                body.add(s[0], firstClickType > 0 ? firstClickType + "" : "");//第一个
                                body.add(s[1], secondClickType > 0 ? secondClickType + "" : "");//第二个
                            }
                        }
                    }
                    break;
                case 5: //视频
                    // The video URL is sent with no required check, as "" when none was uploaded.
                    String paramKey = infoData.getParamKey();
                    body.add(paramKey, TextUtils.isEmpty(infoData.getVideoUrl()) ? "" : infoData.getVideoUrl());
                    break;
                case 4:
                    List<String> photoPathList = infoData.getPhotoPathList(); //图片列表
                    // Photo paths are not added to the body. The index of the last picture item is
                    // kept, and its list is uploaded after the loop.
                    if (photoPathList != null && photoPathList.size() > 0) {
                    } else {
                        if (infoData.isMust()) {
                            ToastUtil.showShort("请选择" + titleName);
                            return null;
                        }
                    }
                    contentPosition = i;
                    break;
                case 1:
                    if (TextUtils.isEmpty(itemValue) && infoData.isMust()) {
                        ToastUtil.showShort("请选择" + titleName);
                        return null;
                    }
                    // An item whose title equals str_theme is checked for emptiness but never
                    // sent.
                    if (Utils.getString(R.string.str_theme).equals(titleName)) {
                    } else {
                        if (infoData.isClickDate()) {//如果是选择日期
                            // A date item sends its first time value as a string.
                            body.add(infoData.getParamKey(), infoData.getFirstTime() + "");
                        } else {
                            // Up to three comma-separated keys get the first, second and third
                            // click types; further keys are skipped. Unlike type 2, zero is sent
                            // here and only negatives become "". For example, "a,b,c" with 2, 0
                            // and -1 gives a=2, b=0, c="".
                            if (infoData.isClickMultistageOptions()) {//判断是否是多级选项,二级或三级
                                String paramKey1 = infoData.getParamKey();
                                if (paramKey1.contains(",")) {
                                    String[] s = paramKey1.split(",");
                                    for (int j = 0; j < s.length; j++) {
                                        switch (j) {
                                            case 0:
                                                body.add(s[j], infoData.getFirstClickType() >= 0 ? infoData.getFirstClickType() + "" : "");//第一个
                                                break;
                                            case 1:
                                                body.add(s[j], infoData.getSecondClickType() >= 0 ? infoData.getSecondClickType() + "" : "");
                                                break;
                                            case 2:
                                                body.add(s[j], infoData.getThirdClickType() >= 0 ? infoData.getThirdClickType() + "" : "");
                                                break;
                                        }
                                    }
                                }
                            } else {
                                body.add(infoData.getParamKey(), infoData.getFirstClickType() >= 0 ? infoData.getFirstClickType() + "" : "");
                            }
                        }
                    }
            }
        }
        //上传文本内容
        body.add("content", content);

        // contentPosition stays 0 when no picture item exists, so item 0's list is checked then.
        // Any non-null list starts the upload. The body is returned before the upload replies,
        // which arrive in success or onFailure.
        List<String> stringList = propertyDataDatas.get(contentPosition).getPhotoPathList(); //图片地址
        if (stringList != null) {
            qmuiTipDialog = QMUIUtils.showDialog(BasePostActivity.this, "提交中...", 1);
            uploadPic(stringList);
        }
        return body;
    }

    //上传图片
    private void uploadPic(List<String> pic) {
        // Cleared so that onFailure reports a picture failure rather than a video one.
        videoUploading = false;
        // All paths go in one request under the array field "picture[]". The reply is parsed as
        // UpLoadPicBean.
        MyOkHttp.postFileList(Api.getURL() + "action/ac_house/uploadpic", pic, "picture[]", this, new UpLoadPicBean());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result that arrives before initContentRv has created the adapter is ignored.
        if (postsInfoAdapter == null) {
            return;
        }
        if (requestCode == IntentCode.REQUEST_PHOTO_CHOOSER && resultCode == RESULT_OK) {
            List<String> imagePaths = Matisse.obtainPathResult(data);
            //压缩文件
            Observable.just(imagePaths)
                    .map(new Function<List<String>, List<File>>() {
                        @Override
                        public List<File> apply(List<String> strings) throws Exception {
                            // Luban writes compressed copies into a directory from FileUtil. get()
                            // blocks, which is why this map runs on the io scheduler.
                            return Luban.with(BasePostActivity.this).load(imagePaths)
                                    .setTargetDir(FileUtil.getDiskFileDir(BasePostActivity.this,
                                            getString(R.string.luban_compress)))
                                    .get();
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            // The subscribeOn(mainThread) below makes this loading view appear on
                            // the main thread. The earlier subscribeOn(io) still decides where the
                            // compression runs.
                            showLoadingView(R.string.loading, 1);
                        }
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<File>>() {
                        @Override
                        public void accept(List<File> files) throws Exception {
                            dismissLoadingView();
                            List<String> stringList = new ArrayList<>();
                            for (int i = 0; i < files.size(); i++) {
                                stringList.add(files.get(i).getAbsolutePath());
                            }
                            // For example, with a header and onClickId 3, data index 2 is updated
                            // while notifyItemChanged gets 3.
                            PostsInfoData cardItemData = postsInfoAdapter.getDatas().
                                    get(postsInfoAdapter.haveHeaderView() ? onClickId - 1 : onClickId);
                            List<String> data = cardItemData.getPhotoPathList();
                            // Newly compressed paths are added after any already chosen for this
                            // item.
                            if (data == null) {
                                data = new ArrayList<>();
                                cardItemData.setPhotoPathList(data);
                            }
                            data.addAll(stringList);
                            postsInfoAdapter.notifyItemChanged(onClickId);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            dismissLoadingView();
                            throwable.printStackTrace();
                            ToastUtil.showShort("图片处理失败");
                        }
                    });
        } else if (requestCode == IntentCode.REQUEST_VIDEO_CHOOSER && resultCode == RESULT_OK) {
            //视频大小必须小于等于20M
            //Matisse 第一张选择的图片路径  也就是一张
            List<Uri> uriList = Matisse.obtainResult(data);
            // Only the first chosen video is used.
            if (uriList.size() <= 0) {
                return;
            }
            try {
                Uri mUri = uriList.get(0);
                String filePathByUri = UriTool.getFilePathByUri(this, mUri);
                if (TextUtils.isEmpty(filePathByUri)) {
                    return;
                }
                // Anything whose measured size is above 20 is refused with the 20MB toast.
                double fileOrFilesSize = FileSizeUtil.getFileOrFilesSize(filePathByUri, 3);
                if (fileOrFilesSize > 20) {
                    ToastUtil.showShort("上传视频不得超过20MB");
                    return;
                }
                qmuiTipDialog = QMUIUtils.showDialog(BasePostActivity.this, "视频上传中...", 1);
                // Set before the request because picture and video uploads use the same URL, and
                // onFailure uses this flag to pick its message.
                videoUploading = true;
                MyOkHttp.postFileForAsync(Api.getURL() + "action/ac_house/uploadpic", "video",
                        MediaType.parse("application/octet-stream"), new File(filePathByUri), this, new VideoUploadBean());
            } catch (Exception e) {
                e.printStackTrace();
                // The dialog may not be showing yet if the exception came before it was created.
                if (qmuiTipDialog != null && qmuiTipDialog.isShowing()) {
                    qmuiTipDialog.dismiss();
                }
                ToastUtil.showShort("视频上传失败");
            }
        } else if (requestCode == IntentCode.REQUEST_AREA && resultCode == IntentCode.RESULT_AREA) {
            // The area picker returns the address text and its id as extras.
            if (data == null) {
                return;
            }
            //选择返回的数据  更新地址
            PostsInfoData cardItemData = postsInfoAdapter.getDatas().
                    get(postsInfoAdapter.haveHeaderView() ? onClickId - 1 : onClickId);
            // The text fills the item's display. The id is what publishCheck sends for an item
            // marked isInputClickSelected.
            cardItemData.setContent(data.getStringExtra("address"));
            cardItemData.setAddressId(data.getStringExtra("addressId"));
            postsInfoAdapter.notifyItemChanged(onClickId);
        }
    }


    @Override
    public void success(BaseBean json) {
        // Both upload kinds reach this callback, and the bean's type tells them apart.
        if (json instanceof VideoUploadBean) {//视频上传完成
            if (qmuiTipDialog != null && qmuiTipDialog.isShowing()) {
                qmuiTipDialog.dismiss();
            }
            ToastUtil.showShort("视频上传成功");
            VideoUploadBean.VideoInfo obj = ((VideoUploadBean) json).getObj();
            // With no obj the success toast has already shown, but no URL is stored.
            if (obj == null) {
                return;
            }
            PostsInfoData cardItemData = postsInfoAdapter.getDatas().
                    get(postsInfoAdapter.haveHeaderView() ? onClickId - 1 : onClickId);
            // publishCheck later sends this stored URL for the video item.
            cardItemData.setVideoUrl(obj.getVideo());
            postsInfoAdapter.notifyItemChanged(onClickId);
        } else if (json instanceof UpLoadPicBean) {
            // On a non-empty pic the dialog stays open and the subclass handles what follows.
            String pic = ((UpLoadPicBean) json).getObj().getPic();
            if (TextUtils.isEmpty(pic)) {
                //如果图片上传失败
                if (qmuiTipDialog != null && qmuiTipDialog.isShowing()) {
                    qmuiTipDialog.dismiss();
                }
                ToastUtil.showShort("图片上传失败，请重新提交");
            } else {
                onPictureUploadSuccess(pic);
            }
        }
    }


    protected void loadRvContentData() {
        // Passes this to RxjavaUtils, whose listener methods below are its callbacks.
        RxjavaUtils.executeAsync(this);
    }

    @Override
    public List<PostsInfoData> buildData(Object[] objects) {
        // The objects argument is ignored, and items come only from the subclass.
        return buildInfoData();
    }

    @Override
    public void rxSuccess(List<PostsInfoData> postsInfoData) {
        if (qmuiTipDialog != null && qmuiTipDialog.isShowing()) {
            qmuiTipDialog.dismiss();
        }
        // Replaces the adapter's data, then lets the subclass react.
        postsInfoAdapter.refreshData(postsInfoData);
        onRefreshData();
    }

    @Override
    public void rxError(Throwable e) {
        // Only the dialog is closed. The list keeps whatever it held before.
        if (qmuiTipDialog != null && qmuiTipDialog.isShowing()) {
            qmuiTipDialog.dismiss();
        }
    }

    @Override
    public void rxDoOnSubscribe(Disposable disposable) {
        // Kept so that onDestroy can cancel a load that is still running.
        dataDisposable = disposable;
        qmuiTipDialog = QMUIUtils.showDialog(BasePostActivity.this, "加载中...", 1);
    }

    @Override
    public void onFailure(String code, String msg, String url) {
        if (qmuiTipDialog != null && qmuiTipDialog.isShowing()) {
            qmuiTipDialog.dismiss();
        }
        //请求失败
        if ((Api.getURL() + "action/ac_house/uploadpic").equals(url)) { //图片上传失败
            ToastUtil.showShort(videoUploading ? "视频上传失败" : "图片上传失败，请重新提交");
        } else {
            ToastUtil.showShort(msg);
        }
    }

    @Override
    protected void onDestroy() {
        // Covers a load or upload still running when the screen closes.
        if (qmuiTipDialog != null && qmuiTipDialog.isShowing()) {
            qmuiTipDialog.dismiss();
        }
        super.onDestroy();
        //视频清空
        GSYVideoManager.releaseAllVideos();
        // Clears compressed image files kept by FileUtil.
        FileUtil.clearCompressCache();
        // Disposes the item load if it is still running, so no result is delivered after
        // destruction.
        if (dataDisposable != null && !dataDisposable.isDisposed()) {
            dataDisposable.dispose();
            dataDisposable = null;
        }
    }

    /*** 创建信息item数据*/
    protected abstract List<PostsInfoData> buildInfoData();

    //上传成功操作
    protected abstract void onPictureUploadSuccess(String pic);

    /**
     * rx loading结束
     */
    protected abstract void onRefreshData();
}
