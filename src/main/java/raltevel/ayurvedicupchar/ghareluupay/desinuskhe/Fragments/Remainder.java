/*
 * Offers two buttons that open the reminder screens: one starts WaterMainActivity and the other
 * starts Medicine. Nothing is put in either intent, so those screens get no input from here, and
 * the fragment holds no state beyond its views.
 */
package raltevel.ayurvedicupchar.ghareluupay.desinuskhe.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.Activitys.WaterMainActivity;
import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.Pill_Reminder.Medicine;
import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.R;

public class Remainder extends Fragment {

    View rootView;
    Button waterReminderBtn, pillReminderBtn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Lets the fragment take part in the host's options menu, although this class adds no menu
        // items of its own.
        setHasOptionsMenu(true);
        rootView=inflater.inflate(R.layout.remainder_layout,container,false);

        waterReminderBtn = (Button)rootView.findViewById(R.id.water_reminder_btn);
        pillReminderBtn = (Button)rootView.findViewById(R.id.pill_reminder_btn);



        // Each tap starts the activity with an empty explicit intent.
        waterReminderBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

               Intent intent=new Intent(getActivity(), WaterMainActivity.class);
               startActivity(intent);

            }
        });

        pillReminderBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent=new Intent(getActivity(),Medicine.class);
                startActivity(intent);

            }
        });


        return rootView;
    }
}
