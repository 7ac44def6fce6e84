/*
 * A grid adapter with one cell per album folder. Each cell shows the folder's name, its picture
 * count and its top image loaded from a local path. Each cell's views are found once and kept in a
 * ViewHolder stored in the view's tag, so recycled cells skip the lookups.
 */
package com.obveria.cityonhand.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obveria.cityonhand.R;
import com.obveria.cityonhand.entity.ImageBeanEntity;
import com.obveria.cityonhand.utils.MyGlide;

import java.util.List;

/**
 * 相册文件夹列表：每格显示文件夹的第一张图片、名称和图片数。
 * A null list (no pictures found) shows an empty grid.
 */
public class AlbumGridAdapter extends BaseAdapter {
    private Context context;
    private List<ImageBeanEntity> list;

    public AlbumGridAdapter(Context context, List<ImageBeanEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // The grid asks only for positions below getCount, so this is never reached with a null
        // list.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A cell is inflated only when there is no recycled view to reuse; reused views take their
        // holder from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.album_grid_item, parent, false);
            holder = new ViewHolder();
            holder.image = convertView.findViewById(R.id.album_folder_image);
            holder.name = convertView.findViewById(R.id.album_folder_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ImageBeanEntity entity = list.get(position);
        // For example, a folder "Camera" with 12 pictures shows "Camera(12)".
        holder.name.setText(entity.getFolderName() + "(" + entity.getImageCounts() + ")");
        MyGlide.loadImageUrl(context, "file://" + entity.getTopImagePath(), holder.image, R.drawable.ic_error, R.drawable.ic_empty);
        return convertView;
    }

    static class ViewHolder {
        ImageView image;
        TextView name;
    }
}
