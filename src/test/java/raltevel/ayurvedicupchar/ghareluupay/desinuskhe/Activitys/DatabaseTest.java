/*
 * Robolectric tests that the screens built on the database show its rows. One test taps the second
 * article on the launcher's articles page and checks the intent that opens ArticleDescription,
 * then starts that activity with the intent and checks its image and text. The other test checks
 * the vitamins and minerals pages' titles, first rows, row count and ad banner. Fragments are
 * found by type in the activity's fragment manager, and row views are read from the laid-out
 * RecyclerView.
 */
package raltevel.ayurvedicupchar.ghareluupay.desinuskhe.Activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.Fragments.Aricle;
import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.Fragments.Minrals;
import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.Fragments.Vitamins;
import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.R;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    @Test
    public void tappingAnArticleOpensItsImageAndText() {
        MainDashBoard activity = Robolectric.setupActivity(MainDashBoard.class);
        RecyclerView list = fragment(activity, Aricle.class).getView().findViewById(R.id.article_recyclerview);
        // The article table loaded from mydb.sql yields three rows.
        assertEquals(3, list.getAdapter().getItemCount());

        // Child 1 is the second row on screen, which is position 1 because the list has not been
        // scrolled.
        View row = list.getChildAt(1);
        float x = row.getX() + row.getWidth() / 2f;
        float y = row.getY() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the row's centre, 50 ms apart, make a tap that goes through the
        // RecyclerView's own touch handling, the way a user's finger would.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));

        // Reads the intent the tap started without launching it.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArticleDescription.class.getName(), started.getComponent().getClassName());
        assertEquals("article_two", started.getStringExtra("IMAGE"));
        // The description sent must be exactly the text that row shows.
        assertEquals(((TextView) row.findViewById(R.id.shortDesTxt)).getText(), started.getStringExtra("DESCRIPTION"));

        // The captured intent is used to build the activity, so this checks the same extras being
        // read back.
        ArticleDescription article = Robolectric.buildActivity(ArticleDescription.class, started).setup().get();
        ImageView image = article.findViewById(R.id.image);
        // getCreatedFromResId proves that the name "article_two" was resolved to
        // R.drawable.article_two.
        assertEquals(R.drawable.article_two, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals(started.getStringExtra("DESCRIPTION"), ((TextView) article.findViewById(R.id.shortDesTxt)).getText().toString());
    }

    @Test
    public void vitaminsAndMineralsComeFromTheirOwnTables() {
        Minerals_Vitamins_Activity activity = Robolectric.setupActivity(Minerals_Vitamins_Activity.class);
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("विटामिन", pager.getAdapter().getPageTitle(0));
        assertEquals("मिनरल्स", pager.getAdapter().getPageTitle(1));

        // Both fragments have views because the pager keeps the page next to the current one
        // created, and there are only two pages.
        View vitamins = fragment(activity, Vitamins.class).getView();
        View minerals = fragment(activity, Minrals.class).getView();
        // These four values are the first row of the vitamins table, one for each ModelClass
        // field.
        assertEquals("विटामिन A", firstRow(vitamins, R.id.titlebar));
        assertEquals("आँखों और त्वचा को स्वस्थ रखता है", firstRow(vitamins, R.id.whatdoesit_txt));
        assertEquals("गाजर, पालक, आम", firstRow(vitamins, R.id.wheredoesit_txt));
        assertEquals("900 mcg", firstRow(vitamins, R.id.rda_txt));
        assertEquals("कैल्शियम", firstRow(minerals, R.id.titlebar));
        // Three rows come from the minerals table.
        assertEquals(3, ((RecyclerView) minerals.findViewById(R.id.article_recyclerview)).getAdapter().getItemCount());

        LinearLayout banner = minerals.findViewById(R.id.banner_container);
        // The minerals page puts an AdView first in its banner container.
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }

    /**
     * Returns the first fragment of the given type in the activity's fragment manager, or fails
     * the test if that page was never created.
     */
    private static Fragment fragment(android.support.v4.app.FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError(type + " is not shown");
    }

    private static String firstRow(View page, int id) {
        RecyclerView list = page.findViewById(R.id.article_recyclerview);
        // Reads the text of view id inside the list's first child, which is position 0 when the
        // list is unscrolled.
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }
}
