/*
 * Base fragment that, when getLayoutId returns a positive id, inflates that layout, binds
 * ButterKnife fields to it and runs initView then initData before handing the view back. The
 * binding is released and any loading dialog closed in onDestroy. Header helpers look up
 * window_head_* views inside the view passed to them. A single tip-dialog field is shared by
 * showLoadingView and dismissLoadingView.
 */
package com.obveria.cityonhand.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.utils.QMUIUtils;

public abstract class BaseFragment extends Fragment {

    private View view;
    private Unbinder unbinder;
    private QMUITipDialog qmuiTipDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getLayoutId() > 0) {
            // Inflated with attachToRoot false because the fragment manager adds the returned view
            // to the container itself.
            view = inflater.inflate(getLayoutId(), container, false);
            // The Unbinder is kept so onDestroy can release the bound views.
            unbinder = ButterKnife.bind(this, view);
            initView(view);
            initData();
            return view;
        }
        // With no layout id the fragment falls back to Fragment's own onCreateView, and neither
        // init hook runs.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    protected int getLayoutId() {
        return 0;
    }

    protected void initData() {
    }

    /**
     * initLis and initInfo are abstract but never called by this class, so a subclass that needs
     * them calls them itself.
     */
    protected abstract void initLis(View view);

    protected abstract void initInfo(View view);

    protected abstract void initView(View view);

    protected void setHeadName(View view, int name) {
        TextView window_head_name = view.findViewById(R.id.window_head_name);
        window_head_name.setText(name);
    }

    protected void setHeadName(View view, String name) {
        TextView window_head_name = view.findViewById(R.id.window_head_name);
        window_head_name.setText(name);
    }

    protected void setHeadBtnClick(View view, int icon, View.OnClickListener onClick) {
        ImageView imageView = view.findViewById(R.id.window_head_right_image_one);
        imageView.setImageResource(icon);
        imageView.setVisibility(View.VISIBLE);
        imageView.setOnClickListener(onClick);
    }

    protected void setHeadLeftBtnClick(View view, int icon, View.OnClickListener onClick) {
        ImageView imageView = view.findViewById(R.id.window_head_left_image);
        imageView.setImageResource(icon);
        imageView.setVisibility(View.VISIBLE);
        imageView.setOnClickListener(onClick);
    }

    protected void setHeadTextClick(View view, int txt, View.OnClickListener onClick) {
        TextView window_head_right_textview = view.findViewById(R.id.window_head_right_textview);
        window_head_right_textview.setText(txt);
        window_head_right_textview.setVisibility(View.VISIBLE);
        window_head_right_textview.setOnClickListener(onClick);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder stays null when no layout was inflated, hence the check.
        if (unbinder != null) {
            unbinder.unbind();
        }
        dismissLoadingView();
    }

    protected void showLoadingView(int msg, int toastType) {
        if (qmuiTipDialog == null || !qmuiTipDialog.isShowing()) {
            // getContext must be non-null here, so the fragment has to be attached when this is
            // called; only one dialog is kept at a time.
            qmuiTipDialog = QMUIUtils.showDialog(getContext(), getString(msg), toastType);
        }
    }

    protected void dismissLoadingView() {
        if (qmuiTipDialog != null && qmuiTipDialog.isShowing()) {
            qmuiTipDialog.dismiss();
            qmuiTipDialog = null;
        }
    }
}
