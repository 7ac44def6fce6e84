/*
 * Builds a paged emoji picker. loadBrows turns each map into a seven-column GridView of face
 * images, and a PagerAdapter shows those grids one per page. Each grid keeps its own list of
 * entries, so a tap's position leads straight back to that page's keyword and drawable id.
 * BrowAdapter draws each entry as a square ImageView. The entry keyed DELETE_KEY goes to
 * onDeleteClick and every other entry goes to onBrowClick.
 */
package cn.fenrilio.android.widget.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The emoji panel: one grid page per map of loadBrows (keyword to drawable id, in order). A tap
 * on a face reports its keyword and drawable id; the key "删除" reports a delete instead.
 */
public class BrowViewPager extends ViewPager {

    /**
     * Each entry's key is compared to this with equals, so a page map must use exactly this string
     * as the key of its delete button.
     */
    public static final String DELETE_KEY = "删除";
    private static final int COLUMNS = 7;

    public interface OnBrowClickListener {
        void onBrowClick(String key, int resId);

        void onDeleteClick();
    }

    public BrowViewPager(@NonNull Context context) {
        super(context);
    }

    public BrowViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each call builds fresh grids and replaces the pager's adapter. Page order follows the list,
     * and face order follows each map's iteration order. A tap calls listener directly, so it must
     * not be null.
     */
    public void loadBrows(List<Map<String, Integer>> pages, final OnBrowClickListener listener) {
        final List<View> pageViews = new ArrayList<>();
        for (Map<String, Integer> page : pages) {
            // The entries are copied into a list because the grid reports a position and a map has
            // no index. The adapter and the click listener share this one list, so position n
            // means the same face in both.
            final List<Map.Entry<String, Integer>> brows = new ArrayList<>(page.entrySet());
            GridView grid = new GridView(getContext());
            grid.setNumColumns(COLUMNS);
            grid.setGravity(Gravity.CENTER);
            grid.setAdapter(new BrowAdapter(brows));
            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Map.Entry<String, Integer> brow = brows.get(position);
                    if (DELETE_KEY.equals(brow.getKey())) {
                        listener.onDeleteClick();
                    } else {
                        listener.onBrowClick(brow.getKey(), brow.getValue());
                    }
                }
            });
            pageViews.add(grid);
        }
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pageViews.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself as the key object, so an identity
                // test is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // All grids are built up front in loadBrows. Here a page is only attached, and
                // destroyItem only detaches it, so a page swiped away and back reuses the same
                // GridView.
                container.addView(pageViews.get(position));
                return pageViews.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    private static class BrowAdapter extends BaseAdapter {
        private final List<Map.Entry<String, Integer>> brows;

        BrowAdapter(List<Map.Entry<String, Integer>> brows) {
            this.brows = brows;
        }

        @Override
        public int getCount() {
            return brows.size();
        }

        @Override
        public Object getItem(int position) {
            return brows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled view is reused only when it is an ImageView; otherwise a new one is made.
            ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(parent.getContext());
            // Converts 36dp to pixels: at density 2.0 each cell is 72 px square. The cast
            // truncates any fraction.
            int size = (int) (36 * parent.getResources().getDisplayMetrics().density);
            imageView.setLayoutParams(new GridView.LayoutParams(size, size));
            imageView.setImageResource(brows.get(position).getValue());
            // The keyword also serves as the face's accessibility description.
            imageView.setContentDescription(brows.get(position).getKey());
            return imageView;
        }
    }
}
