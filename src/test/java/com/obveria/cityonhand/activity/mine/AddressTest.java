/*
 * Robolectric test of the address list and the AddAddressActivity form, run against the local
 * servers. Every sub-screen is built with Device.open from the intent its caller started. Its
 * answer is then handed back by hand with receiveResult or callOnActivityResult, because
 * Robolectric does not return one activity's result to another by itself. row lays the list out so
 * a row's view exists, pick taps a ListView entry and returns what the screen set as its result,
 * and save submits the form and relays its result code to the list.
 */
package com.obveria.cityonhand.activity.mine;

import static org.junit.Assert.assertEquals;
import com.obveria.cityonhand.Device;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.obveria.cityonhand.AppHost;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.activity.AddAddressActivity;
import com.obveria.cityonhand.activity.CityAreaActivity;
import com.obveria.cityonhand.constant.IntentCode;
import com.obveria.cityonhand.entity.AddressListBean;
import com.obveria.cityonhand.welfare.Shop;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The address list; adding an address with its city and district picked from the
 * server's lists, editing one to be the default, and choosing one for the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    @BeforeClass
    public static void servers() {
        AppHost.servers();
    }

    /**
     * Waits up to 8000 ms for the adapter to hold count items. It then measures and lays the list
     * out at 720×4000 px, because without a layout pass findViewHolderForAdapterPosition finds no
     * holder. Every call lays out again, so the rows match the adapter after a reload.
     */
    private static View row(RecyclerView list, int count, int position) {
        AppHost.waitUntil(() -> list.getAdapter().getItemCount() == count, 8000);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The screen's list once it holds count entries; the entry at position tapped. */
    private static Intent pick(Activity area, int count, int position) {
        ListView list = area.findViewById(R.id.lv_city_area);
        AppHost.waitUntil(() -> list.getAdapter().getCount() == count, 8000);
        // The item is tapped with a null view; the screen is expected to set its result from the
        // tapped position.
        list.performItemClick(null, position, position);
        return shadowOf(area).getResultIntent();
    }

    /** The form is sent; the list, its caller, reloads when handed the form's result. */
    private static void save(MyAddressListActivity list, Intent toForm, AddAddressActivity form) {
        // right_text is the form's save action, and the form finishes only once the save succeeds,
        // so isFinishing marks the server's answer. The result is relayed with null data: the list
        // reloads on the result code alone.
        form.findViewById(R.id.right_text).performClick();
        AppHost.waitUntil(form::isFinishing, 8000);
        shadowOf(list).receiveResult(toForm, shadowOf(form).getResultCode(), null);
    }

    @Test
    public void addWithCityAndDistrictThenMakeAnotherTheDefaultAndChooseIt() {
        JSONObject user = Shop.login();
        MyAddressListActivity list = Robolectric.buildActivity(MyAddressListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_address_list);
        list.findViewById(R.id.tv_add_address).performClick();
        Intent toForm = Device.started();
        AddAddressActivity form = Device.open(toForm, AddAddressActivity.class);
        form.findViewById(R.id.right_text).performClick();
        // With every field empty, the toast shown is the name field's hint, so the name is the
        // first field checked.
        assertEquals(((EditText) form.findViewById(R.id.et_name)).getHint(), ShadowToast.getTextOfLatestToast());

        form.findViewById(R.id.et_address).performClick();
        Intent toCities = Device.started();
        CityAreaActivity cities = Device.open(toCities, CityAreaActivity.class);
        // The city list holds two entries, and taking the first starts a second CityAreaActivity
        // for its districts. There the second of two entries is taken, which gives "哈尔滨  道里区",
        // with two spaces, in the address field.
        pick(cities, 2, 0);
        Intent toAreas = Device.started();
        Intent area = pick(Device.open(toAreas, CityAreaActivity.class), 2, 1);
        // Both screens are CityAreaActivity, which receiveResult can't tell apart: the request codes are handed over as Android would.
        shadowOf(cities).callOnActivityResult(shadowOf(cities).getNextStartedActivityForResult().requestCode, IntentCode.RESULT_AREA_LIST, area);
        // The first CityAreaActivity passes on the result it set after receiving the district, and
        // that result is relayed to the form.
        shadowOf(form).callOnActivityResult(shadowOf(form).getNextStartedActivityForResult().requestCode,
                shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        assertEquals("哈尔滨  道里区", ((EditText) form.findViewById(R.id.et_address)).getText().toString());
        ((EditText) form.findViewById(R.id.et_name)).setText("张三");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13912345678");
        ((EditText) form.findViewById(R.id.et_detail_address)).setText("经纬街9号");
        ((Switch) form.findViewById(R.id.switch_bt)).setChecked(true);
        save(list, toForm, form);
        // In the list, city, district and detail address are joined with single spaces, unlike the
        // form's two-space field.
        assertEquals("哈尔滨 道里区 经纬街9号", ((TextView) row(rows, 1, 0).findViewById(R.id.tv_address)).getText().toString());

        // A second address, saved as the form saves it; the form's answer reloads the list.
        Shop.address(user, "西大直街2号", false);
        // The add click is only needed so that an intent is started. That intent is answered at
        // once with RESULT_ADD_ADDARESS, and the code alone reloads the list to two rows; no form
        // is opened.
        list.findViewById(R.id.tv_add_address).performClick();
        shadowOf(list).receiveResult(Device.started(), IntentCode.RESULT_ADD_ADDARESS, null);
        // Position 1 holds the second address, so the list keeps the order in which addresses were
        // added.
        row(rows, 2, 1).findViewById(R.id.tv_address_edit).performClick();
        Intent toEdit = Device.started();
        AddAddressActivity edit = Device.open(toEdit, AddAddressActivity.class);
        assertEquals("西大直街2号", ((EditText) edit.findViewById(R.id.et_detail_address)).getText().toString());
        ((Switch) edit.findViewById(R.id.switch_bt)).setChecked(true);
        save(list, toEdit, edit);
        // Saving the second address as default moves the default tag. The reload is asynchronous,
        // so the tag is polled, and row 0, the first address, loses its tag.
        AppHost.waitUntil(() -> row(rows, 2, 1).findViewById(R.id.tv_default_tag).getVisibility() == View.VISIBLE, 8000);
        assertEquals(View.GONE, row(rows, 2, 0).findViewById(R.id.tv_default_tag).getVisibility());

        // Tapping a row ends the list with RESULT_ADDARESS_LIST and the chosen entry as the
        // parcelable "address_data".
        row(rows, 2, 1).performClick();
        assertEquals(IntentCode.RESULT_ADDARESS_LIST, shadowOf(list).getResultCode());
        AddressListBean.AddressListInfo chosen = shadowOf(list).getResultIntent().getParcelableExtra("address_data");
        assertEquals("西大直街2号", chosen.getAddress());
        assertTrue(list.isFinishing());
    }
}
