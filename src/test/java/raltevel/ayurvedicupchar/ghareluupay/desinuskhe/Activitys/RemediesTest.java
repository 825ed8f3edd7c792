/*
 * Robolectric tests of the remedy flow: home tile to category list, category list to reader, and
 * the acupressure search. Each activity is built from an intent with the extras the previous
 * screen sends, so every step is tested on its own. The data checked comes from remedies/3.txt and
 * remedies/6.txt in the assets.
 */
package raltevel.ayurvedicupchar.ghareluupay.desinuskhe.Activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.R;
import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.RemediesModel;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class RemediesTest {

    @Test
    public void homeTilesOpenCategoriesAcupressureAndVitamins() {
        MainDashBoard activity = Robolectric.setupActivity(MainDashBoard.class);
        GridView grid = activity.findViewById(R.id.gridview);
        // Tiles 0 to 5 open Dashboard, tile 6 Acupressure and tile 7 Minerals_Vitamins_Activity.
        // Each passes its position as the string "id".
        for (int i = 0; i < 8; i++) {
            // performItemClick with a null view still calls the grid's item click listener with
            // the position and id.
            grid.performItemClick(null, i, i);
            Intent started = shadowOf(activity).getNextStartedActivity();
            Class<?> expected = i == 6 ? Acupressure.class : i == 7 ? Minerals_Vitamins_Activity.class : Dashboard.class;
            assertEquals(expected.getName(), started.getComponent().getClassName());
            assertEquals("" + i, started.getStringExtra("id"));
        }
    }

    @Test
    public void categoryListsTitlesAndOpensTheTappedRemedy() {
        // Id "3" makes Dashboard read remedies/3.txt, which has three remedies.
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class, new Intent().putExtra("id", "3")).setup().get();
        RecyclerView list = dashboard.findViewById(R.id.article_recyclerview);
        assertEquals(3, list.getAdapter().getItemCount());

        // findViewHolderForAdapterPosition reaches the row for position 1 even though it sits at a
        // different child index.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent started = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Description_NEw.class.getName(), started.getComponent().getClassName());
        assertEquals("पेट में गैस", started.getStringExtra("Selected_Joke"));
        assertEquals("remedies/3.txt", started.getStringExtra("file"));
        // The tapped position goes through unchanged as MyPOS, so the reader opens on the same
        // remedy.
        assertEquals(1, started.getIntExtra("MyPOS", -1));
    }

    @Test
    public void readerOpensAtTheChosenRemedyWithItsThreeParts() {
        // These are the extras the category list sent in the previous test, built by hand so the
        // reader is tested alone.
        Intent intent = new Intent().putExtra("Selected_Joke", "पेट में गैस")
                .putExtra("file", "remedies/3.txt").putExtra("MyPOS", 1);
        Description_NEw reader = Robolectric.buildActivity(Description_NEw.class, intent).setup().get();
        assertEquals("पेट में गैस", reader.getTitle());

        // The ViewPager is the only child of the content frame because Description_NEw passes it
        // straight to setContentView.
        ViewPager pager = (ViewPager) ((ViewGroup) reader.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, pager.getCurrentItem());
        View page = null;
        // Pager children are not in page order, so the page is found by the title on its card.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if ("पेट में गैस".equals(text(pager.getChildAt(i), R.id.card_name))) {
                page = pager.getChildAt(i);
            }
        }
        // The three texts are the three "~"-separated parts of this remedy's description field.
        assertEquals("खाने के बाद थोड़ी सौंफ़ चबाएं.", text(page, R.id.disease_description));
        assertEquals("धीरे धीरे चबाकर खाना खाएं.", text(page, R.id.disease_description1));
        assertEquals("खाने के बाद थोड़ा टहलें.", text(page, R.id.disease_description2));
        // On this page the ad card is hidden.
        assertEquals(View.GONE, page.findViewById(R.id.adcard).getVisibility());
    }

    @Test
    public void acupressureSearchKeepsMatchingEntriesUnderTheirHeaders() {
        Acupressure acupressure = Robolectric.buildActivity(Acupressure.class, new Intent().putExtra("id", "6")).setup().get();
        RecyclerView list = acupressure.findViewById(R.id.article_recyclerview);
        // Seven rows, headers included, come from remedies/6.txt.
        assertEquals(7, list.getAdapter().getItemCount());

        RoboMenu menu = new RoboMenu(acupressure);
        // The options menu is built directly on a RoboMenu so the SearchView can be reached
        // through menu item 0.
        acupressure.onCreateOptionsMenu(menu);
        SearchView search = (SearchView) menu.getItem(0).getActionView();
        // setQuery with submit false fires onQueryTextChange, which filters the list.
        search.setQuery("अंगूठे", false);
        // One matching entry plus its header gives 2.
        assertEquals(2, list.getAdapter().getItemCount());
        // filter is called directly to check the names and order behind that count.
        ArrayList<RemediesModel> filtered = Acupressure.filter(acupressure.remediesModels, "अंगूठे");
        assertEquals("सिर दर्द", filtered.get(0).name);
        assertTrue(filtered.get(0).isSection);
        assertEquals("अंगूठे और तर्जनी के बीच का बिंदु", filtered.get(1).name);

        // Clearing the query restores all seven rows, headers included.
        search.setQuery("", false);
        assertEquals(7, list.getAdapter().getItemCount());
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
