/*
 * Shows the health articles from the local database in a vertical list and opens an article's
 * description screen when a row is tapped. onCreateView loads the list through DBHelper, hands
 * that list to ArticleAdapter, and keeps it in a field so the touch listener can map the tapped
 * adapter position back to its article. Taps are detected by intercepting touches on the
 * RecyclerView and running them through a GestureDetector.
 */
package raltevel.ayurvedicupchar.ghareluupay.desinuskhe.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.Activitys.ArticleDescription;
import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.Adapter.ArticleAdapter;
import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.HelperClasses.DBHelper;
import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.HelperClasses.HealthArticle_Model;
import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.R;

import java.util.List;

public class Aricle extends Fragment {


    RecyclerView recyclerView;
    ArticleAdapter articleAdapter;
    DBHelper databaseHandler;
    List<HealthArticle_Model> healthArticle_modelList;
    View ChildView;
    View rootView;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        setHasOptionsMenu(true);


        rootView = inflater.inflate(R.layout.articles_layout, container, false);

        recyclerView=(RecyclerView)rootView.findViewById(R.id.article_recyclerview);

        databaseHandler=new DBHelper(getActivity(),"mydb.db");

        // This one list object backs both the adapter and the tap lookup, so a position means the
        // same article in both.
        healthArticle_modelList=databaseHandler.getHealthArticle();


        articleAdapter=new ArticleAdapter(getActivity(),healthArticle_modelList);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(articleAdapter);

        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // Reports true only on a single tap up, so drags and flings do not count as taps.
            GestureDetector gestureDetector=new GestureDetector(getActivity(),new GestureDetector.SimpleOnGestureListener(){
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });


            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
                // Finds the row under the touch point; the result is null when the touch falls
                // between rows or outside them.
                ChildView=recyclerView.findChildViewUnder(motionEvent.getX(),motionEvent.getY());

                // Because of the short-circuit, the detector is fed the event only when the touch
                // is over a row, and it returns true only for the up event of a single tap, so one
                // tap opens one description.
                if (ChildView!=null && gestureDetector.onTouchEvent(motionEvent)) {

                    int position=recyclerView.getChildAdapterPosition(ChildView);

                    // Open the description of the tapped article
                    Intent intent=new Intent(getActivity(),ArticleDescription.class);
                    // Only the image name and the description go into the intent, under the keys
                    // IMAGE and DESCRIPTION.
                    intent.putExtra("IMAGE",healthArticle_modelList.get(position).getImageName());
                    intent.putExtra("DESCRIPTION",healthArticle_modelList.get(position).getDescription());
                    startActivity(intent);
                }

                // Returning false never claims the gesture, so the RecyclerView keeps scrolling
                // normally and onTouchEvent below is not called for it.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }
        });


        return rootView;
    }

}
