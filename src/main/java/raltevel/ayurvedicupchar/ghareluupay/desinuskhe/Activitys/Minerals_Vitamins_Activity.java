/*
 * Shows vitamins and minerals as two titled pages, using the same pager layout and adapter as the
 * launcher.
 */
package raltevel.ayurvedicupchar.ghareluupay.desinuskhe.Activitys;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.Adapter.ViewPagerAdapter;
import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.Fragments.Minrals;
import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.Fragments.Vitamins;
import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.R;

/**
 * Vitamins and minerals as two titled pages.
 */
public class Minerals_Vitamins_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout is reused for its R.id.pager; the test checks the two page titles in this
        // order.
        setContentView(R.layout.activity_main_dash_board);

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new Vitamins(), "विटामिन");
        adapter.addFragment(new Minrals(), "मिनरल्स");
        ((ViewPager) findViewById(R.id.pager)).setAdapter(adapter);
    }
}
