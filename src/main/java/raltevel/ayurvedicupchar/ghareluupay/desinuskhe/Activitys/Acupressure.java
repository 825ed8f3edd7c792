/*
 * Builds a sectioned list from the first field of each line of assets/remedies/<id>.txt and shows
 * it through RemediesAdapter, with a search view in the action bar that narrows it as the user
 * types. onCreate fills remediesModels once. Every query change runs filter over that full list
 * and passes the result to the adapter, and filter never alters remediesModels.
 * onCreateOptionsMenu relies on remediesAdapter having been set in onCreate.
 */
package raltevel.ayurvedicupchar.ghareluupay.desinuskhe.Activitys;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;

import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.Adapter.RemediesAdapter;
import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.HelperClasses.DataFileHelper;
import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.R;
import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.RemediesModel;

import java.util.ArrayList;

/**
 * The acupressure points of assets/remedies/<id>.txt as a sectioned list: a line starting with "#"
 * is a section header. The action bar's search keeps the entries that contain the typed text.
 */
public class Acupressure extends AppCompatActivity {

    ArrayList<RemediesModel> remediesModels = new ArrayList<>();
    RemediesAdapter remediesAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.articles_layout);

        // Only field 0 of each line is used. A line "# Neck" becomes a header named "Neck",
        // because the "#" is cut off and trim drops the space after it; any other line becomes an
        // entry with its text unchanged.
        for (String line : DataFileHelper.column(DataFileHelper.read(this, "remedies/" + getIntent().getStringExtra("id") + ".txt"), 0)) {
            boolean isSection = line.startsWith("#");
            remediesModels.add(new RemediesModel(isSection ? line.substring(1).trim() : line, isSection));
        }
        remediesAdapter = new RemediesAdapter(remediesModels, this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.article_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(remediesAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        SearchView searchView = new SearchView(getSupportActionBar().getThemedContext());
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to SearchView's own handling, since the list
                // already follows every change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each change filters the full list, not the previous result, so deleting
                // characters widens the list again. An empty query matches every entry because
                // every string contains "", and the test sees all 7 rows come back.
                remediesAdapter.setFilter(filter(remediesModels, newText));
                return true;
            }
        });
        menu.add("Search").setActionView(searchView).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    /**
     * The entries that contain text, each under its section header; a header with no such entry is
     * left out.
     */
    static ArrayList<RemediesModel> filter(ArrayList<RemediesModel> models, String text) {
        ArrayList<RemediesModel> filtered = new ArrayList<>();
        RemediesModel header = null;
        for (RemediesModel model : models) {
            if (model.isSection) {
                header = model;
            } else if (model.name.toLowerCase().contains(text.toLowerCase())) {
                // A header goes in once, just before its first matching entry. contains relies on
                // equals, which RemediesModel does not override, so it looks for this same object.
                // Example: [H1, a, b, H2, c] with a and b matching gives [H1, a, b]. Entries that
                // come before any header are added with no header.
                if (header != null && !filtered.contains(header)) {
                    filtered.add(header);
                }
                filtered.add(model);
            }
        }
        return filtered;
    }
}
