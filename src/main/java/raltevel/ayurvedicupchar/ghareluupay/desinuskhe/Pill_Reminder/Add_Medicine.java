package raltevel.ayurvedicupchar.ghareluupay.desinuskhe.Pill_Reminder;

import android.os.Bundle;

/**
 * Adds a medicine on Edit_Details' own screen, dialogs and checks: there is no old photo or alarm
 * to drop, and the row is inserted rather than updated.
 */
public class Add_Medicine extends Edit_Details {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle("Add Medicine");
    }

    @Override
    void cancelOldAlarms() {
    }

    @Override
    void storeMedicine(String name, String description, String time, String ids) {
        db.addmedicine(name, description, time, ids);
    }
}
