/*
 * Fills a ListView with one row per KefuEntity: the category name on top and, below it, one
 * inflated entry per Peopel showing name and text. Rows are recycled through a ViewHolder kept in
 * the view tag. The nested person entries are rebuilt on every getView. Tapping a person either
 * shows an offline toast or passes the person's phone number to the listener set by
 * setOnItemListener. That listener must be set before any tap.
 */
package com.obveria.cityonhand.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrilio.android.widget.util.ToastUtil;

import com.obveria.cityonhand.R;
import com.obveria.cityonhand.entity.KefuEntity;
import com.obveria.cityonhand.entity.Peopel;

import java.util.List;

public class KefuAdapter extends BaseAdapter {
    private Context context;

    private List<KefuEntity> lists;

    public KefuAdapter(Context context, List<KefuEntity> lists) {
        super();
        this.context = context;
        this.lists = lists;
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the positions themselves, so an id does not stay with its entity when the
        // list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View viewHolder = convertView;
        ViewHolder holder;

        Log.v("TAG", "________________");
        // A null convertView means there is no row to reuse, so one is inflated and its two views
        // are cached in a ViewHolder. Otherwise the holder comes back from the tag.
        if (viewHolder == null) {
            viewHolder = LayoutInflater.from(context).inflate(
                    R.layout.kefu_list_item, null);
            holder = new ViewHolder();
            holder.txtFuction = (TextView) viewHolder
                    .findViewById(R.id.txt_function_name);
            holder.linearFuction = (LinearLayout) viewHolder
                    .findViewById(R.id.linear_function);
            viewHolder.setTag(holder);
        } else {
            holder = (ViewHolder) viewHolder.getTag();
        }

        // 功能
        final KefuEntity fuction = lists.get(position);
        holder.txtFuction.setText("" + fuction.getCate_name());

        // 功能view
        Log.v("TAG", "++++++++++++++++++++++");
        // The entries are rebuilt on every bind, since a recycled row still holds the person
        // entries of the category it showed before.
        addFuction(holder.linearFuction, fuction.getPeopel(), context,
                position);

        return viewHolder;
    }

    class ViewHolder {
        TextView txtFuction;
        LinearLayout linearFuction;
    }

    /**
     * 添加联系人view
     *
     * @param list
     * @param context
     * @param function_position
     */
    private void addFuction(LinearLayout linearlayout, List<Peopel> list,
                            final Context context, final int function_position) {
        // Clears the entries left from the previous bind. A null or empty list leaves the
        // container empty.
        linearlayout.removeAllViews();

        int len = list == null ? 0 : list.size();

        for (int i = 0; i < len; i++) {

            View view = LayoutInflater.from(context).inflate(
                    R.layout.peopel_list_item, null);
            TextView txtPeopelName = (TextView) view
                    .findViewById(R.id.txt_peopel_name);
            TextView txtPeopelContent = (TextView) view
                    .findViewById(R.id.txt_peopel_content);
            LinearLayout ll_peopel = ((LinearLayout) view.findViewById(R.id.ll_peopel));

            // 联系人
            final Peopel peopel = list.get(i);
            txtPeopelName.setText("" + peopel.getKf_name());
            txtPeopelContent.setText("" + peopel.getKf_text());
            ll_peopel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A person counts as offline only when both nickname and phone are null. If
                    // either is set, the phone goes to the listener, even when it is null.
                    if (peopel.getUser_nickname() == null && peopel.getUser_tel() == null) {
                        ToastUtil.Show(context, "该客服不在线");
                    } else {
                        mOnSwipeListener.onItemClick(peopel.getUser_tel());
                    }

                }
            });

            linearlayout.addView(view);
        }

        Log.v("TAG", "+++++=============");
    }

    public interface onSwipeListener {

        void onItemClick(String user_tel);


    }

    /**
     * Receives the phone numbers from person taps. It is set through setOnItemListener.
     */
    private onSwipeListener mOnSwipeListener;

    public void setOnItemListener(onSwipeListener listener) {
        this.mOnSwipeListener = listener;
    }


}
