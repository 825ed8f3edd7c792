/*
 * Launcher screen with three titled pages: the home grid, the articles and the reminders, all held
 * by a ViewPagerAdapter. When it is started with the extra stop="yes", it also silences the
 * ringing alarm through AlarmReciever and shows that medicine's name, description and date in a
 * dialog. Every value comes from the starting intent.
 */
package raltevel.ayurvedicupchar.ghareluupay.desinuskhe.Activitys;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.Adapter.ViewPagerAdapter;
import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.Fragments.Aricle;
import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.Fragments.Images;
import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.Fragments.Remainder;
import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.Pill_Reminder.AlarmReciever;
import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.R;

/**
 * The launcher: the home grid, the articles and the reminders as three titled pages. Opened from
 * an alarm's notification with stop="yes", it silences the alarm and shows the medicine.
 */
public class MainDashBoard extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_dash_board);

        // Pages appear in the order they are added. The tests rely on page 0 being the grid and
        // page 2 the reminders.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new Images(), "घरेलू उपाय");
        adapter.addFragment(new Aricle(), "लेख");
        adapter.addFragment(new Remainder(), "रिमाइंडर");
        ((ViewPager) findViewById(R.id.pager)).setAdapter(adapter);

        // Comparing from the literal keeps a missing "stop" extra (null) from throwing; the alarm
        // branch is simply skipped.
        if ("yes".equals(getIntent().getStringExtra("stop"))) {
            stopAlarm();
        }
    }

    /**
     * The ringing is stopped before the dialog opens, so the sound does not wait for the user. The
     * OK button has no listener and only closes the dialog.
     */
    private void stopAlarm() {
        AlarmReciever.stopRinging();
        new AlertDialog.Builder(this)
                .setTitle(getIntent().getStringExtra("name"))
                .setMessage(getIntent().getStringExtra("desc") + "\n" + getIntent().getStringExtra("date"))
                .setPositiveButton("OK", null)
                .show();
    }
}
