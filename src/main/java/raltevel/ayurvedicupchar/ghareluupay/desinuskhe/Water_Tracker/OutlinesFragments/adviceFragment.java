/*
 * Shows one piece of advice, given as a string resource and a drawable resource in the fragment
 * arguments, with a button that sends the shown text to other apps. create packs both ids,
 * onCreateView inflates the layout into rootView, and onStart reads the ids back, fills the views
 * and wires the button.
 */
package raltevel.ayurvedicupchar.ghareluupay.desinuskhe.Water_Tracker.OutlinesFragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.R;

public class adviceFragment extends Fragment {

    static final String image= "image";
    static final String Review= "review";
    ViewGroup rootView;
    TextView tv;


    /**
     * Both ids go under literal keys equal to the values of the image and Review constants, which
     * onStart reads back; the review id comes first, then the image id.
     */
    public static adviceFragment create(int Review, int image) {
        adviceFragment fragment = new adviceFragment();
        Bundle args = new Bundle();
        args.putInt("image",image);
        args.putInt("review", Review);

        fragment.setArguments(args);

        return fragment;
    }


     public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle b) {

        rootView = (ViewGroup) layoutInflater.inflate(R.layout.activity_fragment_water, viewGroup, false);


        return rootView;
    }
    public void onStart() {
        super.onStart();


        Bundle args = getArguments();
        // Both ids stay 0 when the fragment has no arguments bundle.
        int review = 0;
        int img = 0;
        if(args != null) {
            review = args.getInt("review");
            img = args.getInt("image");

            }
        Button but = (Button) rootView.findViewById(R.id.shareBtn);
        but.setOnClickListener(new shareWith());

        tv = (TextView) rootView.findViewById(R.id.review_view);
       ImageView iv= (ImageView) rootView.findViewById(R.id.image_view);
        // The int overload of setText looks up a string resource, so review must be a resource id,
        // not a number to display.
        tv.setText(review);
       iv.setImageResource(img);
    }

    // Shares the shown advice text as plain text
    private class shareWith implements View.OnClickListener {

        public void onClick(View v) {



                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The listener is attached only in onStart, after tv is assigned, so tv is set
                // whenever this runs.
                sendIntent.putExtra(Intent.EXTRA_TEXT, tv.getText());
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
            }
        }
    }
