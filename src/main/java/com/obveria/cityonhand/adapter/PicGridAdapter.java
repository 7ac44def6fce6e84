/*
 * Backs a GridView of image paths where each cell shows a picture loaded by Glide and a checkbox
 * marking whether that path is selected. Selection is read from selectList, a list the caller
 * passes in and keeps up to date; the adapter only reads it while drawing cells. A tap on the
 * picture is forwarded to the checkbox, which plays a scale animation and reports the cell's
 * position, path and new checked state to the registered OnItemClickListener.
 */
package com.obveria.cityonhand.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obveria.cityonhand.R;

import java.util.List;

public class PicGridAdapter extends BaseAdapter {

    protected LayoutInflater mInflater;
    private Context context;
    private List<String> list;
    private GridView mGridView;
    private List<String> selectList;
    private OnItemClickListener mOnItemClickListener;

    /**
     * 初始化数据
     *
     * @param context
     * @param list
     * @param mGridView
     */
    public PicGridAdapter(Context context, List<String> list, GridView mGridView, List<String> selectList) {
        this.list = list;
        this.mGridView = mGridView;
        this.context = context;
        this.selectList = selectList;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * 改变数据刷新数据
     *
     * @param list1
     */
    public void notifyDataChanged(List<String> list1) {
        // Replaces the list reference itself, so later changes to the old list are no longer
        // shown; the new list must not be null, because getCount reads its size.
        this.list = list1;
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        //判断缓存中是否有数据
        String path = list.get(position);
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.grid_child_item, null);
            viewHolder = new ViewHolder();
            viewHolder.mImageView = (ImageView) convertView.findViewById(R.id.child_image);
            viewHolder.mCheckBox = (CheckBox) convertView.findViewById(R.id.child_checkbox);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            // A recycled cell still holds the previous picture, so it is reset to the placeholder
            // before Glide loads the new path.
            viewHolder.mImageView.setImageResource(R.drawable.friends_sends_pictures_no);
        }
        // Cleared first because recycled cells keep their old state; it is then ticked only when
        // selectList holds this path, e.g. "a.jpg" present in selectList gives a checked box.
        viewHolder.mCheckBox.setChecked(false);

        if (selectList != null && selectList.size() != 0) {
            if (selectList.contains(path)) {
                viewHolder.mCheckBox.setChecked(true);
            }
        }
        // Listeners are set again on each bind so they capture this call's position and path
        // rather than those of the row the view showed last.
        viewHolder.mCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addAnimation(v);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener
                            .onItemClick(viewHolder.mCheckBox, position, path,
                                    viewHolder.mCheckBox.isChecked());
                }
            }
        });

        viewHolder.mImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // performClick on a CheckBox toggles it before running its click listener, so the
                // listener above reports the state after the toggle.
                viewHolder.mCheckBox.performClick();
            }
        });
        Glide.with(context)
                .load(path)
                .into(viewHolder.mImageView);
        return convertView;
    }

    /**
     * 点击时的缩放动画
     *
     * @param viewToAnimate
     */
    private void addAnimation(View viewToAnimate) {
        // Scale factors played in order on both axes over 150 ms: the view starts at half size,
        // swells to 1.3 and settles back to 1.0.
        float[] vaules = new float[]{0.5f, 0.6f, 0.7f, 0.8f, 0.9f, 1.0f, 1.1f, 1.2f, 1.3f, 1.25f, 1.2f,
                1.15f, 1.1f, 1.0f};
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(viewToAnimate, "scaleX", vaules),
                ObjectAnimator.ofFloat(viewToAnimate, "scaleY", vaules));
        set.setDuration(150);
        set.start();
    }

    public class ViewHolder {
        public ImageView mImageView;
        public CheckBox mCheckBox;
    }

    public void setOnItemClickListener(
            OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(CheckBox checkBox, int position, String path,
                         boolean isChecked);
    }
}
