/*
 * Puts the app's adapters into a RecyclerView inside a bare Activity and lays the list out at a
 * fixed size, so rows are bound and can be inspected as child views. One test checks positions and
 * view types of a header, two input rows and a footer. One test checks that addDatas appends after
 * refreshData and that a later refreshData replaces, with null giving no items. One test checks
 * that clicking a row hands that row's own data to the item click listener.
 */
package com.obveria.cityonhand.base.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obveria.cityonhand.R;
import com.obveria.cityonhand.adapter.posts.PostsInfoAdapter;
import com.obveria.cityonhand.adapter.posts.car.CarBrandAdapter;
import com.obveria.cityonhand.entity.posts.PostsInfoData;
import com.obveria.cityonhand.entity.posts.car.CarBrandBean.CarBrandInfo.CarBrandInfoChild;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Through the app's adapters in a RecyclerView: the post form's (header and footer, item type 3 an
 * input row) and the brand list's (item type 2 a brand row).
 */
@RunWith(RobolectricTestRunner.class)
public class RecyclerBaseAdapterTest {

    private Activity activity;
    private RecyclerView list;

    @Before
    public void showList() {
        // A fresh activity and list for each test keeps adapters from carrying over between tests.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
    }

    @Test
    public void headerAndFooterWrapTheItemsAndHaveTheirOwnType() {
        PostsInfoAdapter adapter = new PostsInfoAdapter();
        TextView header = new TextView(activity);
        TextView footer = new TextView(activity);
        // As BasePostActivity joins them: header before the adapter is set, footer after.
        adapter.addHeaderView(header);
        list.setAdapter(adapter);
        adapter.addFooterView(footer);
        adapter.refreshData(Arrays.asList(input("房屋面积"), input("房屋楼层")));
        layout();

        // Two input rows plus the header and the footer make 4 items.
        assertEquals(4, adapter.getItemCount());
        // The header and footer positions report type -1, and the rows report the item type they
        // were given, 3.
        assertEquals(Arrays.asList(-1, 3, 3, -1), Arrays.asList(adapter.getItemViewType(0),
                adapter.getItemViewType(1), adapter.getItemViewType(2), adapter.getItemViewType(3)));
        // At position 0 the header sits inside a wrapping ViewGroup, as its first child.
        assertSame(header, ((ViewGroup) list.getChildAt(0)).getChildAt(0));
        assertEquals("房屋面积", ((TextView) list.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("房屋楼层", ((TextView) list.getChildAt(2).findViewById(R.id.tv_title)).getText().toString());
        assertSame(footer, ((ViewGroup) list.getChildAt(3)).getChildAt(0));
    }

    @Test
    public void addDatasAppendsAndRefreshDataReplaces() {
        CarBrandAdapter adapter = new CarBrandAdapter();
        list.setAdapter(adapter);
        adapter.refreshData(Arrays.asList(brand("Audi")));
        adapter.addDatas(Arrays.asList(brand("BMW")));
        layout();
        // After refreshData with Audi and addDatas with BMW, BMW is at position 1, so it was
        // appended rather than replacing.
        assertEquals("BMW", ((TextView) list.getChildAt(1)).getText().toString());

        adapter.refreshData(Arrays.asList(brand("Benz")));
        assertEquals(1, adapter.getItemCount());
        // null clears the adapter instead of failing.
        adapter.refreshData(null);
        assertEquals(0, adapter.getItemCount());
    }

    @Test
    public void aTapOnARowGivesThatRowsItem() {
        CarBrandAdapter adapter = new CarBrandAdapter();
        list.setAdapter(adapter);
        final List<Object> taps = new ArrayList<>();
        // The listener's third argument is the tapped row's data item, which is collected for the
        // check below.
        adapter.setOnItemClickListener((a, v, data) -> taps.add(data));
        CarBrandInfoChild bmw = brand("BMW");
        adapter.refreshData(Arrays.asList(brand("Audi"), bmw));
        layout();

        list.getChildAt(1).performClick();
        // Clicking the second child must give back the bmw instance itself, not the first row's
        // item.
        assertEquals(Arrays.<Object>asList(bmw), taps);
    }

    private void layout() {
        // An exact size of 480 × 2000 makes the LinearLayoutManager lay out children. Without a
        // layout pass, getChildAt finds no rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
    }

    private static PostsInfoData input(String title) {
        PostsInfoData row = new PostsInfoData();
        // Type 3 makes PostsInfoAdapter use its input row, whose tv_title shows this title.
        row.setItemType(3);
        row.setTitleName(title);
        return row;
    }

    private static CarBrandInfoChild brand(String name) {
        CarBrandInfoChild child = new CarBrandInfoChild();
        // Type 2 makes CarBrandAdapter use its brand row, whose view is itself a TextView.
        child.setItemType(2);
        child.setBname(name);
        return child;
    }
}
