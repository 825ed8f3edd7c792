/*
 * Lists the mineral entries from the local database in a vertical RecyclerView and places a banner
 * ad of height 50 in the layout's banner container. The data is read once in onCreateView through
 * DBHelper and handed to VitaminMinralAdapter. The banner is created and loaded there too and
 * destroyed in onDestroyView, so each view gets its own banner.
 */
package raltevel.ayurvedicupchar.ghareluupay.desinuskhe.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.Adapter.VitaminMinralAdapter;
import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.HelperClasses.DBHelper;
import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.HelperClasses.ModelClass;
import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.R;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.List;

public class Minrals extends Fragment {


    ActionBar actionBar;
    ListView lv_user;
    DBHelper db;
    TextView title;
    RecyclerView recyclerView;
    VitaminMinralAdapter vitaminMinralAdapter;
    List<ModelClass> ar;
    View rootView;
    private AdView adView;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        setHasOptionsMenu(true);
        rootView = inflater.inflate(R.layout.activity_minrals, container, false);


        // Opens the same mydb.db file that the article and vitamin screens use.
        db = new DBHelper(getActivity() ,"mydb.db");
        recyclerView=(RecyclerView)rootView.findViewById(R.id.article_recyclerview);

        // The list is fetched once, so the screen does not refresh if the table changes while it
        // is shown.
        ar=db.getMinrals();
        vitaminMinralAdapter= new VitaminMinralAdapter(getActivity(),ar);

       recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
       recyclerView.setAdapter(vitaminMinralAdapter);

        adView=new AdView(getActivity(),getString(R.string.facebook_banner_id), AdSize.BANNER_HEIGHT_50);

        LinearLayout linearLayout=(LinearLayout)rootView.findViewById(R.id.banner_container);
        // The banner is added in code, so activity_minrals must contain a banner_container or this
        // line fails.
        linearLayout.addView(adView);

        adView.loadAd();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The banner goes with the view it was made for.
        adView.destroy();
        super.onDestroyView();
    }


}
