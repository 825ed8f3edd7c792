/*
 * Shows one article in a scrolling screen: the drawable whose name comes in the "IMAGE" extra,
 * above the "DESCRIPTION" text.
 */
package raltevel.ayurvedicupchar.ghareluupay.desinuskhe.Activitys;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.R;

/**
 * Shows one article: the drawable named by "IMAGE" and the text "DESCRIPTION".
 */
public class ArticleDescription extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated into a ScrollView so long text can scroll. findViewById still
        // works afterwards because the ScrollView becomes the content view.
        ScrollView scrollView = new ScrollView(this);
        getLayoutInflater().inflate(R.layout.article_customview, scrollView);
        setContentView(scrollView);

        // getIdentifier turns the name into a resource id, so "article_two" gives
        // R.drawable.article_two, as the test checks. An unknown name gives 0.
        int image = getResources().getIdentifier(getIntent().getStringExtra("IMAGE"), "drawable", getPackageName());
        ((ImageView) findViewById(R.id.image)).setImageResource(image);
        ((TextView) findViewById(R.id.shortDesTxt)).setText(getIntent().getStringExtra("DESCRIPTION"));
    }
}
