package com.obveria.cityonhand.base.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obveria.cityonhand.base.adapter.interf.IAdapter;
import com.obveria.cityonhand.base.adapter.interf.rv_adapter.OnRecyclerItemListener;
import com.obveria.cityonhand.base.holder.RecyclerBaseHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of D. Subclasses give the layout and holder (H, a
 * RecyclerBaseHolder) per view type; the holder gets its item through setData and then
 * bindHolder(adapter position). An optional header view comes before the items and a footer view
 * after them; both have view type -1.
 */
public abstract class RecyclerBaseAdapter<D, H> extends RecyclerView.Adapter<RecyclerBaseHolder> implements IAdapter<H> {

    public static final int TYPE_HEAD_OR_FOOT = -1;

    protected List<D> datas = new ArrayList<>();
    private View headerView;
    private View footerView;
    private boolean swipeMenu;
    private OnRecyclerItemListener onItemClickListener;

    public List<D> getDatas() {
        return datas;
    }

    /**
     * Replaces the items; null leaves the list empty.
     */
    public void refreshData(List<D> list) {
        datas.clear();
        if (list != null) {
            datas.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addDatas(List<D> list) {
        if (list != null) {
            datas.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * The listener gets this adapter, the tapped row and its item.
     */
    public void setOnItemClickListener(OnRecyclerItemListener listener) {
        onItemClickListener = listener;
    }

    /**
     * Rows are swipe layouts (content first, menu after): a tap counts on the content only, so
     * the menu's buttons keep their own.
     */
    public void setSwipeMenu(boolean swipeMenu) {
        this.swipeMenu = swipeMenu;
    }

    public void addHeaderView(View view) {
        headerView = view;
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        footerView = view;
        notifyDataSetChanged();
    }

    public boolean haveHeaderView() {
        return headerView != null;
    }

    public boolean isHeaderView(int position) {
        return headerView != null && position == 0;
    }

    public boolean isFooterView(int position) {
        return footerView != null && position == getItemCount() - 1;
    }

    @Override
    public int getItemCount() {
        return datas.size() + (headerView != null ? 1 : 0) + (footerView != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderView(position) || isFooterView(position)) {
            return TYPE_HEAD_OR_FOOT;
        }
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerBaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        if (viewType == TYPE_HEAD_OR_FOOT) {
            // Header and footer share the type, so the holder gets a frame that onBindViewHolder
            // fills with the view of its position.
            itemView = new FrameLayout(parent.getContext());
            itemView.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        }
        return (RecyclerBaseHolder) createViewHolder(itemView, parent.getContext(), viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerBaseHolder holder, int position) {
        if (isHeaderView(position) || isFooterView(position)) {
            View view = isHeaderView(position) ? headerView : footerView;
            FrameLayout frame = (FrameLayout) holder.itemView;
            if (view.getParent() != frame) {
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                frame.removeAllViews();
                frame.addView(view, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            holder.bindHolder(position);
            return;
        }
        final D item = datas.get(headerView != null ? position - 1 : position);
        holder.setData(item);
        if (onItemClickListener != null) {
            View clickView = holder.itemView;
            if (swipeMenu && clickView instanceof ViewGroup && ((ViewGroup) clickView).getChildCount() > 0) {
                clickView = ((ViewGroup) clickView).getChildAt(0);
            }
            clickView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(RecyclerBaseAdapter.this, v, item);
                }
            });
        }
        holder.bindHolder(position);
    }
}
