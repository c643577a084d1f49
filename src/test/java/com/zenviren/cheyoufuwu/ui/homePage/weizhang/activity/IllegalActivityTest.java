/*
 * Checks the traffic-violation query. The user picks a province, a city and a plate prefix from
 * popups, then types the plate, engine and frame numbers and starts the query. The first test
 * follows the query intent into the result screen and reads the count, points, fine and area of
 * its single record. The second test presses query after each missing or bad input. Each time it
 * expects the matching refusal toast and no started screen, taking the inputs in the order the
 * screen checks them. pick, type and assertRefused drive the popups, the edit texts and the query
 * button.
 */
package com.zenviren.cheyoufuwu.ui.homePage.weizhang.activity;

import static com.zenviren.cheyoufuwu.TestSupport.click;
import static com.zenviren.cheyoufuwu.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IllegalActivityTest {

    @Test
    public void provinceCityAndCarDetailsGiveTheCarsRecords() throws Exception {
        IllegalActivity activity = Robolectric.buildActivity(IllegalActivity.class).setup().get();
        pick(activity, R.id.tv_choose_province, "广东");
        pick(activity, R.id.tv_choose_city, "深圳");
        pick(activity, R.id.bt_license_plate_first, "粤");
        // Plate, engine and frame numbers are typed in that order, and the plate is typed without
        // its prefix.
        type(activity, "B5C123", "903377", "208813");
        click(activity.findViewById(R.id.bt_query_button));

        Intent query = shadowOf(activity).getNextStartedActivity();
        // The query carries the picked city's id, which is 4 here, and the plate with its prefix
        // joined on, as in "粤B5C123".
        assertEquals(4, query.getIntExtra(WeizhangQueryResultActivity.CITY_ID, 0));
        assertEquals("粤B5C123", query.getStringExtra(WeizhangQueryResultActivity.CHEPAI));
        // A result screen closed before its records arrive lets the late answer go.
        Robolectric.buildActivity(WeizhangQueryResultActivity.class, query).create().destroy();
        ActivityController<WeizhangQueryResultActivity> result =
                Robolectric.buildActivity(WeizhangQueryResultActivity.class, query).setup();
        ListView records = (ListView) result.get().findViewById(R.id.prl_result_list);
        // The result list holds one record with 2 points and a fine of 100, and the count line
        // reads 1.
        TestSupport.waitFor(() -> records.getAdapter().getCount() == 1);
        assertEquals("共1条", text(result.get(), R.id.tv_count));
        assertEquals("扣分：2分", text(result.get(), R.id.tv_points));
        assertEquals("罚款：100元", text(result.get(), R.id.tv_forfeit));
        TextView row = (TextView) records.getAdapter().getView(0, null, records).findViewById(R.id.tv_occur_area);
        assertEquals("深圳市福田区深南大道", row.getText().toString());
        result.destroy();
    }

    @Test
    public void inputChecksStopTheQueryAtTheFirstFault() {
        IllegalActivity activity = Robolectric.buildActivity(IllegalActivity.class).setup().get();
        // With nothing picked, the first check, for the province, refuses the query.
        assertRefused(activity, R.string.choose_province_first);
        pick(activity, R.id.tv_choose_province, "广东");
        pick(activity, R.id.tv_choose_city, "深圳");
        // A new province drops the old province's city.
        pick(activity, R.id.tv_choose_province, "北京");
        // An empty city label shows that the city was cleared.
        assertEquals("", text(activity, R.id.tv_choose_city));
        assertRefused(activity, R.string.choose_city_first);
        pick(activity, R.id.tv_choose_city, "北京");
        assertRefused(activity, R.string.please_input_car_lisence_number);
        // A lowercase first plate letter fails the plate check even though the engine and frame
        // numbers are valid.
        type(activity, "a12345", "086512", "184526");
        assertRefused(activity, R.string.error_lisence_number);
        // With a valid plate, an empty engine number is the next thing refused.
        type(activity, "A12345", "", "184526");
        assertRefused(activity, R.string.input_engine_six_number);
        // A frame number of five digits is refused by the last check.
        type(activity, "A12345", "086512", "18452");
        assertRefused(activity, R.string.error_verify_number);
    }

    /** Opens the popup of the anchor and picks the row that shows name. */
    private static void pick(Activity activity, int anchor, String name) {
        click(activity.findViewById(anchor));
        // The popup's content is a list whose rows are plain text views, which the loop below
        // depends on.
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Rows are built from the adapter, so a row can be matched even if the popup has not
            // laid it out.
            if (name.equals(((TextView) adapter.getView(i, null, list)).getText().toString())) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        // Fails the test when no row shows the name.
        throw new AssertionError(name + " is not listed");
    }

    private static void type(Activity activity, String plate, String engine, String frame) {
        ((TextView) activity.findViewById(R.id.et_license_number)).setText(plate);
        ((TextView) activity.findViewById(R.id.et_input_engine_number)).setText(engine);
        ((TextView) activity.findViewById(R.id.et_car_verify_code)).setText(frame);
    }

    private static void assertRefused(Activity activity, int message) {
        // Called before each click, ahead of the refusal toast.
        TestSupport.allowNextToast();
        click(activity.findViewById(R.id.bt_query_button));
        assertEquals(activity.getString(message), ShadowToast.getTextOfLatestToast());
        // A null next activity means the refused query opened no screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
