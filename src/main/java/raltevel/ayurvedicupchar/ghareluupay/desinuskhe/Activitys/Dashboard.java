/*
 * Reads the category file chosen by the "id" extra and lists field 0 of each line, the remedy
 * titles, through JokeList_Adapter.
 */
package raltevel.ayurvedicupchar.ghareluupay.desinuskhe.Activitys;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.Adapter.JokeList_Adapter;
import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.HelperClasses.DataFileHelper;
import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.R;

/**
 * Lists the remedy titles of the category named by "id", read from assets/remedies/<id>.txt.
 */
public class Dashboard extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.articles_layout);

        // The path goes to the adapter together with the titles, so a tapped row can tell the
        // reader which file to open. The test sees id "3" arrive as "remedies/3.txt".
        String file = "remedies/" + getIntent().getStringExtra("id") + ".txt";
        String[] titles = DataFileHelper.column(DataFileHelper.read(this, file), 0);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.article_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new JokeList_Adapter(titles, this, file));
    }
}
