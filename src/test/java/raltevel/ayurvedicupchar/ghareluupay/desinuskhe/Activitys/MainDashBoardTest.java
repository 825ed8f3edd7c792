/*
 * Robolectric tests of the launcher. One checks that it opens on the home grid with three titled
 * pages and eight tiles. The other moves to the reminders page and checks that its water and pill
 * buttons start WaterMainActivity and Medicine.
 */
package raltevel.ayurvedicupchar.ghareluupay.desinuskhe.Activitys;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.Pill_Reminder.Medicine;
import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.R;

@RunWith(RobolectricTestRunner.class)
public class MainDashBoardTest {

    @Test
    public void startsOnTheHomeGridWithThreeTitledPages() {
        MainDashBoard activity = Robolectric.setupActivity(MainDashBoard.class);
        ViewPager pager = activity.findViewById(R.id.pager);
        PagerAdapter adapter = pager.getAdapter();

        assertEquals(3, adapter.getCount());
        // The launcher starts on page 0, the home grid.
        assertEquals(0, pager.getCurrentItem());
        assertEquals("घरेलू उपाय", adapter.getPageTitle(0));
        assertEquals("लेख", adapter.getPageTitle(1));
        assertEquals("रिमाइंडर", adapter.getPageTitle(2));
        // The grid can be found from the activity because page 0's view is attached, and its
        // adapter gives eight tiles.
        assertEquals(8, ((GridView) activity.findViewById(R.id.gridview)).getCount());
    }

    @Test
    public void reminderPageButtonsOpenTheWaterAndPillScreens() {
        // Page 2 is not created while page 0 is showing, so the pager is moved there and the main
        // looper is run until idle, which attaches the reminders page and its buttons.
        MainDashBoard activity = Robolectric.setupActivity(MainDashBoard.class);
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.water_reminder_btn).performClick();
        // Each click is checked right away, because getNextStartedActivity returns the next intent
        // in the order the activities were started.
        assertEquals(WaterMainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.pill_reminder_btn).performClick();
        assertEquals(Medicine.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
