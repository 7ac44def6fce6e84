/*
 * Form for filling in one tag's information fields, fetched from "action/tag/rzsz" and shown
 * through InfomationSettingAdapter. The user types text, picks a value from a single-column
 * picker, or chooses a photo that is compressed with Luban and uploaded, and the server's returned
 * path becomes that row's value. The list of InformationSettingBean rows is the shared state: the
 * adapter callbacks and upload results write values into it, and postData reads it. imgPosition
 * remembers which row asked for a photo until the upload returns. On OK, required rows are
 * checked, then the whole list goes as JSON to one of two endpoints chosen by the "isLable" extra,
 * and success closes the screen.
 */
package com.obveria.cityonhand.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.adapter.InfomationSettingAdapter;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.base.BaseActivity;
import com.obveria.cityonhand.base.MyOkHttp;
import com.obveria.cityonhand.entity.InformationSettingBean;
import com.obveria.cityonhand.network.Api;
import com.obveria.cityonhand.network.FastJsonUtils;
import com.obveria.cityonhand.utils.FileUtil;
import com.obveria.cityonhand.utils.ToastUtil;
import com.obveria.cityonhand.widget.GMTitleBar;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**标签信息设置
 *
 */
public class InformationSettingActivity extends BaseActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate, so they are null until then and
     * cannot be private.
     */
    @BindView(R.id.title)
    GMTitleBar title;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.bt_ok)
    QMUIRoundButton btOk;
    @BindView(R.id.tv_name)
    TextView tvName;


    /**
     * Stays null until getData succeeds and aboutAdapter creates it.
     */
    InfomationSettingAdapter adapter;

    /**
     * Replaced wholesale by getData's result; rows are then edited in place.
     */
    List<InformationSettingBean> list = new ArrayList<>();
    Context context;
    RxPermissions rxPermissions;

    /**
     * Stays -1 until a photo row is clicked; the upload callback uses it as the row index.
     */
    int imgPosition = -1;//选择了图片输入框的位置,用来取值做比较

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_setting);
        // Must run before title is used below, since the bound fields are null until now.
        ButterKnife.bind(this);
        context = this;
        title.setBack(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // Loads asynchronously; the recycler stays empty until the response arrives.
        getData();
        tvName.setText(getIntent().getStringExtra("name"));
    }

    @OnClick(R.id.bt_ok)
    public void onViewClicked() {
        // Wired to bt_ok through InformationSettingActivity_ViewBinding.
        postData();
    }

    /**
     * Runs after each successful getData, building a fresh adapter over the newly received list.
     */
    private void aboutAdapter() {
        adapter = new InfomationSettingAdapter(list);
        recycler.setAdapter(adapter);
        // Each edit from a text row is written straight into the matching list row.
        adapter.getText(new InfomationSettingAdapter.EditTextCallBack() {
            @Override
            public void text(String text, int position) {
                list.get(position).setValue(text);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Rows of other item types have no click action.
                switch (InformationSettingActivity.this.adapter.getData().get(position).getItemType()) {
                    case 2://选项
                        showPickView(InformationSettingActivity.this.adapter.getData().get(position).getOption(), InformationSettingActivity.this.adapter.getData().get(position).getName(), position);//List<String>
                        break;
                    case 3://选择照片
                        imgPosition = position;
                        getPhoto();
                        break;
                }
            }
        });
    }

    /**
     * Builds and shows a single-column picker over options1Items; the chosen string becomes the
     * row's value and only that row is redrawn.
     */
    private void showPickView(final List<String> options1Items, String title, final int position) {
        //条件选择器
        OptionsPickerView pvOptions = null;
        OptionsPickerBuilder builder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1);
                adapter.getData().get(position).setValue(tx);
                adapter.notifyItemChanged(position);
            }
        });
        builder.setTitleText(title);
        builder.setContentTextSize(20);//设置滚轮文字大小
        builder.setDividerColor(Color.BLACK);//设置分割线的颜色
        builder.setSelectOptions(0, 1);//默认选中项
        builder.setBgColor(Color.WHITE);//设置背景颜色
        builder.setTitleBgColor(Color.DKGRAY);//标题背景颜色
        builder.setTitleColor(Color.LTGRAY);//标题文字颜色
        builder.setCancelColor(Color.GRAY);//取消按钮颜色
        builder.setSubmitColor(Color.YELLOW);//确定按钮文字颜色
        builder.setTextColorCenter(Color.LTGRAY);//设置选中项文字颜色
        builder.isRestoreItem(true);//切换时是否还原，设置默认选中第一项。
        builder.isCenterLabel(false); //是否只显示中间选中项的label文字，false则每项item全部都带有label。
        // Alpha is zero in this ARGB value, so the area outside the picker is not dimmed.
        builder.setOutSideColor(0x00000000); //设置外部遮罩颜色
        builder.setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {

            }
        });

        // The picker is built first, then given its data, then shown.
        pvOptions = builder.build();
        pvOptions.setPicker(options1Items);//添加数据源

        pvOptions.show();
    }

    private void getPhoto() {
        // RxPermissions emits true only if all three permissions are granted; any refusal shows
        // the "no permission" toast.
        rxPermissions = new RxPermissions(InformationSettingActivity.this);
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            // One image at most, with camera capture allowed; the FileProvider
                            // authority string must match the one declared for the app. The result
                            // arrives in onActivityResult with request code 1001.
                            Matisse.from(InformationSettingActivity.this)
                                    .choose(MimeType.ofImage())
                                    .showSingleMediaType(true)
                                    .capture(true)
                                    .captureStrategy(new CaptureStrategy(true, "com.obveria.cityonhand.fileprovider"))
                                    .countable(true)
                                    .maxSelectable(1)
                                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                    .thumbnailScale(0.8f)//缩略图系数
                                    .theme(R.style.Matisse_Zhihu)
                                    .imageEngine(new GlideEngine())
                                    .forResult(1001);
                        } else {
                            Toast.makeText(context, "无权限", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 matches the request code passed to Matisse in getPhoto.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            List<String> imagePaths = Matisse.obtainPathResult(data);
            if (imagePaths != null && imagePaths.size() > 0) {
                // Luban skips compressing files under 100 KB and writes its output to the
                // directory from FileUtil.
                Luban.with(this)
                        .load(imagePaths)
                        .ignoreBy(100)
                        .setTargetDir(FileUtil.getDiskFileDir(this, getString(R.string.luban_compress)))
                        .filter(new CompressionPredicate() {
                            @Override
                            public boolean apply(String path) {
                                // Compression applies only to non-empty paths not ending in
                                // ".gif", compared case-insensitively.
                                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                            }
                        })
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                                // The loading view is dismissed later by the upload callbacks or
                                // by onError below.
                                showLoadingView(R.string.uploading, 1);
                            }

                            @Override
                            public void onSuccess(File file) {
                                // Fires once per compressed file; maxSelectable(1) limits this to
                                // one upload.
                                updataFile(file.getAbsolutePath());
                            }

                            @Override
                            public void onError(Throwable e) {
                                dismissLoadingView();
                                ToastUtil.showShort("图片压缩失败");
                            }
                        }).launch();
            }
        }
    }

    /**
     * Turns a Uri into a file path: with no scheme or a file scheme it uses the Uri path, with a
     * content scheme it reads the MediaStore DATA column of the first row, and otherwise it
     * returns null.
     */
    public static String getRealFilePath(final Context context, final Uri uri) {
        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                // The cursor is closed whether or not a row or column was found.
                cursor.close();
            }
        }
        return data;
    }

    private void updataFile(String path) {
        // An empty path returns silently, without a toast.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        if (!file.exists()) {
            ToastUtil.showShort("文件不存在或获取失败");
            return;
        }

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // The file goes as form part "picture" with its own file name and MIME type image/jpg.
        RequestBody body = RequestBody.create(MediaType.parse("image/jpg"), file);
        builder.addFormDataPart("picture", file.getName(), body);
        MyOkHttp.getInstance().postNewFile(
                context,
                Api.getURL() + "action/ac_house/uploadpic",
                builder.build(),
                new MyOkHttp.CallBackFile() {
                    @Override
                    public void success(Object result) {
                        // The "pic" field of the response is stored in the row chosen by the last
                        // photo click.
                        String finalPath = FastJsonUtils.getStr(result.toString(), "pic");
                        list.get(imgPosition).setValue(finalPath);
                        adapter.notifyItemChanged(imgPosition);
                        dismissLoadingView();
                    }

                    @Override
                    public void fail(String status, String msg) {
                        // On failure the row keeps its previous value.
                        dismissLoadingView();
                    }
                });
    }

    //获取数据
    private void getData() {
        MyOkHttp.getInstance().newPostNotClass(this, Api.getURL() + "action/tag/rzsz", null, new MyOkHttp.CallBack() {
            @Override
            public void success(Object result) {
                // On success the list is replaced and the adapter rebuilt; a failure does nothing,
                // leaving the form empty.
                list = FastJsonUtils.getObjectsList(result.toString(), InformationSettingBean.class);
                aboutAdapter();
            }

            @Override
            public void fail(String status, String msg) {

            }
        });
    }

    //提交数据
    private void postData() {
        // Rows with is_write "0" must have a non-empty value; the loop stops at the first empty
        // one, so only that row's name is toasted.
        boolean writeZero = true;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getIs_write().equals("0") && list.get(i).getValue().equals("")) {
                Toast.makeText(context, list.get(i).getName() + "不能为空", Toast.LENGTH_SHORT).show();
                writeZero = false;
                break;
            }
        }
        if (writeZero) {
            // A missing session_key extra is sent as an empty string.
            String sessionKey = getIntent().getStringExtra("session_key") != null ? getIntent().getStringExtra("session_key") : "";
            // The whole row list is serialized with Gson, not only the values.
            String lable_message = new Gson().toJson(list);
            Log.e("json数据", lable_message);
            FormBody body = new FormBody.Builder()
                    .add("u_id", CityOnHandApplication.UserPF.readUserId())
                    .add("label_id", getIntent().getStringExtra("label_id"))
                    .add("lable_message", lable_message)
                    .add("session_key", sessionKey)
                    .build();
            String url = "";
            // The "isLable" extra picks the my_label_editzhu endpoint when true and add_biaoqian
            // otherwise.
            if (getIntent().getBooleanExtra("isLable", false)) {
                url = Api.getURL() + "action/ac_user/my_label_editzhu";
            } else {
                url = Api.getURL() + "action/tag/add_biaoqian";
            }
            MyOkHttp.getInstance().postShowToast(context, url, body, new MyOkHttp.CallBack() {
                        @Override
                        public void success(Object result) {
                            // The screen closes only on success; on failure it stays open with its
                            // entered values.
                            finish();
                        }

                        @Override
                        public void fail(String status, String msg) {

                        }
                    }
            );
        }
    }
}
