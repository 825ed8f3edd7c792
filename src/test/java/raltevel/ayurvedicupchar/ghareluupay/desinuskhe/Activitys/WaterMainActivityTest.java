/*
 * Drives WaterMainActivity under Robolectric to check the daily water counter. The first test
 * reads the goal and the four drink-button labels, adds two drinks, and checks that a second
 * activity instance shows the same total. It also checks the advice pager and the share intent on
 * that instance. The second test seeds the default preferences with an older day and a total
 * before the activity starts, then checks that the count begins again at zero.
 */
package raltevel.ayurvedicupchar.ghareluupay.desinuskhe.Activitys;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.R;

@RunWith(RobolectricTestRunner.class)
public class WaterMainActivityTest {

    @Test
    public void drinksAddUpForTheDayAndSurviveARestart() {
        WaterMainActivity water = Robolectric.setupActivity(WaterMainActivity.class);
        // Before any drink the count is 0 against a goal of 2500.
        assertEquals("0 / 2500 ml", text(water, R.id.water_total));
        assertEquals("30 ml", text(water, R.id.ship_btn));
        assertEquals("250 ml", text(water, R.id.glass_btn));
        assertEquals("500 ml", text(water, R.id.normal_btn));
        assertEquals("1000 ml", text(water, R.id.bottle_btn));

        water.findViewById(R.id.glass_btn).performClick();
        water.findViewById(R.id.ship_btn).performClick();
        // The glass and the spoon add up: 250 + 30 = 280.
        assertEquals("280 / 2500 ml", text(water, R.id.water_total));

        // A new instance shows 280 without any clicks, so the total has to come from outside the
        // first activity's memory.
        WaterMainActivity restarted = Robolectric.setupActivity(WaterMainActivity.class);
        assertEquals("280 / 2500 ml", text(restarted, R.id.water_total));

        ViewPager advice = restarted.findViewById(R.id.advice_pager);
        assertEquals(3, advice.getAdapter().getCount());
        restarted.findViewById(R.id.shareBtn).performClick();
        Intent share = shadowOf(restarted).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is the first advice string, the page the pager shows first.
        assertEquals(restarted.getString(R.string.advice_one), share.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());
    }

    @Test
    public void aNewDayStartsFromZero() {
        // commit() writes synchronously, so the seeded day and total are in place before the
        // activity starts and reads them.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("water_day", "2000-01-01").putInt("water_total", 700).commit();
        WaterMainActivity water = Robolectric.setupActivity(WaterMainActivity.class);
        // The stored 700 is dropped rather than carried into the new day.
        assertEquals("0 / 2500 ml", text(water, R.id.water_total));
        water.findViewById(R.id.bottle_btn).performClick();
        // 0 + 1000 = 1000.
        assertEquals("1000 / 2500 ml", text(water, R.id.water_total));
    }

    /**
     * Each id passed must belong to a TextView, since the buttons' labels are read the same way.
     */
    private static String text(WaterMainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
