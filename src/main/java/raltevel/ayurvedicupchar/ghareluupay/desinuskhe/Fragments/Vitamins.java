/*
 * Lists the vitamin entries from the local database in a vertical RecyclerView, using the same row
 * adapter as the minerals screen. The list is read once through DBHelper's gatVitamins when the
 * view is created and is not reloaded afterwards.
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
import android.widget.ListView;
import android.widget.TextView;

import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.Adapter.VitaminMinralAdapter;
import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.HelperClasses.DBHelper;
import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.HelperClasses.ModelClass;
import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.R;

import java.util.List;

public class Vitamins extends Fragment {

    View rootView;
    ActionBar actionBar;
    ListView lv_user;
    DBHelper db;
    TextView title;
    RecyclerView recyclerView;
    VitaminMinralAdapter vitaminMinralAdapter;
    List<ModelClass> ar;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        setHasOptionsMenu(true);
        rootView = inflater.inflate(R.layout.activity_vitamins, container, false);


        // Opens the same mydb.db file that the mineral and article screens read.
        db = new DBHelper(getActivity() ,"mydb.db");
        recyclerView=(RecyclerView)rootView.findViewById(R.id.article_recyclerview);
        // The list is handed to the adapter by reference, so its size is the number of rows shown.
        ar=db.gatVitamins();
        vitaminMinralAdapter= new VitaminMinralAdapter(getActivity(),ar);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(vitaminMinralAdapter);

        return  rootView;
    }
}
