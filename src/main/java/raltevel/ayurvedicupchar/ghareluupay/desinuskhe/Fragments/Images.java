/*
 * Builds the home grid of eight category tiles and routes a tap on each tile to its screen, while
 * also logging an analytics event, preloading a full-screen ad and working out how many days have
 * passed since a date stored in shared preferences. getData fills the tile list in a fixed order
 * that the click listener depends on: positions 6 and 7 have their own activities, and every other
 * position goes to Dashboard with the position as an id. The interstitial ad is created and loaded
 * in onCreateView and destroyed in onDestroyView, so the two calls stay paired for each view.
 */
package raltevel.ayurvedicupchar.ghareluupay.desinuskhe.Fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.Activitys.Acupressure;
import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.Activitys.Dashboard;
import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.Activitys.Minerals_Vitamins_Activity;
import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.Adapter.CustomAdapter;
import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.Adapter.Rate_Share_etc;
import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.R;
import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.Spacecraft;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class Images extends Fragment {


    CustomAdapter adapter;
    private LinearLayout mDrawerLayout;
    CardView cardView;
    AdView adView;
    View rootView;
    private InterstitialAd interstitialAd;
    Rate_Share_etc rate_share_etc;
    GridView gv;
    String ratestar;
    SharedPreferences exitRequire;
    SharedPreferences.Editor editor;
    Boolean  rateStatus;
    String currentDate,today;
    int datevalue=0;
    Calendar c;
    SimpleDateFormat dateFormat;
    Long differenceDates;
    long days;
    //Analytics

    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Logs a SELECT_CONTENT event with the given id and name, then applies session settings and
     * sets the user id and the Ayurvedi user property from the same two values; firebaseAnalytics
     * must be assigned before this is called.
     */
    void firebase_Analytics(int itemId , String itemName){

        Bundle bundle = new Bundle();
        bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, itemId);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        firebaseAnalytics.setAnalyticsCollectionEnabled(true);
        // Session settings are in milliseconds: 5000 is five seconds and 1000000 is about 16.7
        // minutes.
        firebaseAnalytics.setMinimumSessionDuration(5000);
        firebaseAnalytics.setSessionTimeoutDuration(1000000);
        firebaseAnalytics.setUserId(String.valueOf(itemId));
        firebaseAnalytics.setUserProperty("Ayurvedi", itemName);

    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView= inflater.inflate(R.layout.activity_images, container, false);
        firebaseAnalytics=FirebaseAnalytics.getInstance(getActivity());
        // Runs on every view creation, so coming back to this fragment logs the event again.
        firebase_Analytics(1,"Main_Activity");


        mDrawerLayout = (LinearLayout)rootView.findViewById(R.id.layout1);

        gv = (GridView)rootView.findViewById(R.id.gridview);

        cardView=(CardView)rootView.findViewById(R.id.cardView);

        interstitialAd = new InterstitialAd(getActivity(), getString(R.string.facebook_fullscreen_id));
        interstitialAd.loadAd();


        adapter=new CustomAdapter(getActivity(),getData());

        gv.setAdapter(adapter);

        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Positions follow the order in getData, so reordering the tiles there changes
                // which screen each tap opens.
                if(i==6) {

                    Intent intent = new Intent(getActivity(), Acupressure.class);
                    // The id is sent as a string; for example, position 3 becomes "3".
                    intent.putExtra("id", "" + i);
                    startActivity(intent);
                }
                else if(i==7)
                {
                    Intent intent = new Intent(getActivity(), Minerals_Vitamins_Activity.class);
                    intent.putExtra("id", "" + i);
                    startActivity(intent);
                }
                else{
                    Intent intent = new Intent(getActivity(), Dashboard.class);
                    intent.putExtra("id", "" + i);
                    startActivity(intent);
                }
            }
        });

        // Reads the rate-us state stored under RATEUS; RateUsDate is null until something has
        // saved it, and in that case no day count is computed.
        exitRequire=getActivity().getSharedPreferences("RATEUS", Context.MODE_PRIVATE);
        rateStatus=exitRequire.getBoolean("RateUsClick",false);
        currentDate=exitRequire.getString("RateUsDate",null);

        c=Calendar.getInstance();
        // The pattern has no time fields, so both parsed dates fall at the start of their day and
        // the difference counts calendar days.
        dateFormat=new SimpleDateFormat("dd/MMMM/yyyy", Locale.ENGLISH);


        if(currentDate!=null) {
            datevalue=1;
            // Today is formatted and then parsed back with the same pattern so that it is compared
            // on the same day-only basis as the stored date.
            String today=dateFormat.format(c.getTime());

            try {
                Date oldDate=dateFormat.parse(currentDate);
                Date c2=dateFormat.parse(today);
                long diff=c2.getTime()-oldDate.getTime();
                System.out.println("Days: " + TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS));
                // TimeUnit truncates toward zero: 172,800,000 ms gives 2 days and 90,000,000 ms
                // gives 1, while a stored date later than today gives a negative count.
                days=TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }


        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The interstitial goes with the view that loaded it.
        interstitialAd.destroy();
        super.onDestroyView();
    }



    /**
     * Tiles are added in display order from index 0 to 7; only the first three set a background
     * colour, and all but the first set a back colour.
     */
    private ArrayList getData() {

        final ArrayList<Spacecraft> imageArry = new ArrayList<Spacecraft>();

        //load the drawable resource into array


        Spacecraft imageItems = new Spacecraft();

        Spacecraft imageItems1 = new Spacecraft();

        Spacecraft imageItems2 = new Spacecraft();

        Spacecraft imageItems3 = new Spacecraft();

        Spacecraft imageItems4 = new Spacecraft();

        Spacecraft imageItems5 = new Spacecraft();

        Spacecraft imageItems6 = new Spacecraft();

        Spacecraft imageItems7 = new Spacecraft();


        imageItems.setName("स्वस्थ जीवन");
        imageItems.setBackground(Color.parseColor("#979797"));
        imageItems.setImage(R.drawable.cell_two);
        imageArry.add(imageItems);

        imageItems1.setName("प्राकृतिक  सौन्दर्य");
        imageItems1.setBackground(Color.DKGRAY);
        imageItems1.setBack(Color.parseColor("#1A3D6B"));
        imageItems1.setImage(R.drawable.cell_four);
        imageArry.add(imageItems1);

        imageItems2.setName("आयुर्वेद");
        imageItems2.setBackground(Color.WHITE);

        imageItems2.setBack(Color.parseColor("#0B6A2C"));

        imageItems2.setImage(R.drawable.cell_five);
        imageArry.add(imageItems2);

        imageItems3.setName("रोग और उपचार");
        imageItems3.setImage(R.drawable.cell_one);
        imageItems3.setBack(Color.parseColor("#7B1B1C"));
        imageArry.add(imageItems3);

        imageItems4.setName("गुप्त रोग");
        imageItems4.setBack(Color.parseColor("#088445"));
        imageItems4.setImage(R.drawable.cell_six);
        imageArry.add(imageItems4);

        imageItems5.setName("आयुर्वेदिक ओस्धिया ");
        imageItems5.setBack(Color.parseColor("#2A318E"));
        imageItems5.setImage(R.drawable.cell_three);
        imageArry.add(imageItems5);

        // Index 6 must stay the acupressure tile and index 7 the vitamins tile to match the click
        // routing.
        imageItems6.setName("एक्यूप्रेशर");
        imageItems6.setBack(Color.parseColor("#088445"));
        imageItems6.setImage(R.drawable.cell_seven);
        imageArry.add(imageItems6);


        imageItems7.setName("विटामिन और मिनरल्स ");
        imageItems7.setBack(Color.parseColor("#2A318E"));
        imageItems7.setImage(R.drawable.cell_eight);
        imageArry.add(imageItems7);

        return imageArry;

    }


}
