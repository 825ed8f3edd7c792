/*
 * Pages through every remedy of the file named by the "file" extra and starts on the one at
 * "MyPOS", with the tapped title shown as the screen title.
 */
package raltevel.ayurvedicupchar.ghareluupay.desinuskhe.Activitys;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.Adapter.ReadJoke_Adapter;
import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.HelperClasses.DataFileHelper;

import java.util.List;

/**
 * Reads the remedies of the data file "file" page by page, opened at "MyPOS".
 */
public class Description_NEw extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("Selected_Joke"));

        // The file is read again here and split into its three columns: title, the "~"-joined
        // description, and the recommended medicine.
        List<String[]> remedies = DataFileHelper.read(this, getIntent().getStringExtra("file"));
        ViewPager viewPager = new ViewPager(this);
        viewPager.setAdapter(new ReadJoke_Adapter(this, DataFileHelper.column(remedies, 0),
                DataFileHelper.column(remedies, 1), DataFileHelper.column(remedies, 2), 2));
        // This is called after setAdapter so the pager has pages to move to. A missing MyPOS opens
        // page 0.
        viewPager.setCurrentItem(getIntent().getIntExtra("MyPOS", 0));
        setContentView(viewPager);
    }
}
