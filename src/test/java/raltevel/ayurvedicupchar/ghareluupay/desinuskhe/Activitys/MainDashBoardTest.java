package raltevel.ayurvedicupchar.ghareluupay.desinuskhe.Activitys;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.R;

@RunWith(RobolectricTestRunner.class)
public class MainDashBoardTest {

    @Test
    public void startsOnTheHomeGridWithThreeTitledPages() {
        MainDashBoard activity = Robolectric.setupActivity(MainDashBoard.class);
        ViewPager pager = activity.findViewById(R.id.pager);
        PagerAdapter adapter = pager.getAdapter();

        assertEquals(3, adapter.getCount());
        assertEquals(0, pager.getCurrentItem());
        assertEquals("घरेलू उपाय", adapter.getPageTitle(0));
        assertEquals("लेख", adapter.getPageTitle(1));
        assertEquals("रिमाइंडर", adapter.getPageTitle(2));
        assertEquals(8, ((GridView) activity.findViewById(R.id.gridview)).getCount());
    }
}
