/*
 * Tracks the water drunk today against the daily need. Four buttons each add a drink size read
 * from PrefsHelper, and three advice pages sit below them. The running total and the day it
 * belongs to are stored together in the default SharedPreferences. todayTotal treats a total
 * stored for another day as 0, so the count starts over each day without anything being cleared.
 */
package raltevel.ayurvedicupchar.ghareluupay.desinuskhe.Activitys;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.Adapter.ViewPagerAdapter;
import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.R;
import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.Water_Tracker.OutlinesFragments.adviceFragment;
import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.Water_Tracker.Settings.PrefsHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Today's water against the day's need, a button for each drink size, and advice pages. The total
 * is kept in the default SharedPreferences with its day, and starts from zero on a new day.
 */
public class WaterMainActivity extends AppCompatActivity {

    /**
     * Default preferences that hold "water_day" and "water_total". A click listener writes them
     * and todayTotal reads them back.
     */
    SharedPreferences prefs;
    TextView waterTotal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_water_main);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        waterTotal = (TextView) findViewById(R.id.water_total);
        addDrink(R.id.ship_btn, PrefsHelper.getShipSizePrefs(this));
        addDrink(R.id.glass_btn, PrefsHelper.getGlassSizePrefs(this));
        addDrink(R.id.normal_btn, PrefsHelper.getNormalGlassSizePrefs(this));
        addDrink(R.id.bottle_btn, PrefsHelper.getBottleSizePrefs(this));
        // Called here so the screen shows the stored total before any tap.
        showTotal();

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(adviceFragment.create(R.string.advice_one, R.drawable.advice_one), "1");
        adapter.addFragment(adviceFragment.create(R.string.advice_two, R.drawable.advice_two), "2");
        adapter.addFragment(adviceFragment.create(R.string.advice_three, R.drawable.advice_three), "3");
        ((ViewPager) findViewById(R.id.advice_pager)).setAdapter(adapter);
    }

    private void addDrink(int buttonId, String size) {
        // Sizes are stored as strings. A value that is not a number throws NumberFormatException
        // while onCreate is running.
        final int ml = Integer.parseInt(size);
        Button button = (Button) findViewById(buttonId);
        button.setText(ml + " ml");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // todayTotal() is read before the write, so the first drink of a new day stores
                // only its own size. Example: stored day yesterday, total 1500, tap 250 ml:
                // water_day becomes today and water_total becomes 250. With today already stored
                // and 1500 ml, the same tap stores 1750.
                prefs.edit().putString("water_day", today()).putInt("water_total", todayTotal() + ml).apply();
                showTotal();
            }
        });
    }

    private int todayTotal() {
        // The total counts only when its stored day equals today. Otherwise it is 0, including
        // before any drink has been saved, when the day is null.
        return today().equals(prefs.getString("water_day", null)) ? prefs.getInt("water_total", 0) : 0;
    }

    private static String today() {
        // Locale.ENGLISH keeps the digits and pattern fixed whatever the device language, so
        // stored and fresh dates compare equal on the same day.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
    }

    private void showTotal() {
        waterTotal.setText(todayTotal() + " / " + PrefsHelper.getWaterNeedPrefs(this) + " ml");
    }
}
