/*
 * Builds ViewPager pages that each show one entry: a title from one array, a three-part
 * description from another, and two native ads requested through the com.facebook.ads SDK.
 * instantiateItem inflates the page, fills the text, starts both ad loads and tags the page with
 * the list of its ads. destroyItem reads that tag back, destroys those ads and removes the page.
 * The title size comes from a fixed table indexed by the size setting given at construction.
 * loadNativeAd with inflateAd1 is a separate ad path: it inflates another ad layout into a given
 * container and keeps its ad in shared fields.
 */
package raltevel.ayurvedicupchar.ghareluupay.desinuskhe.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.R;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

public class ReadJoke_Adapter extends PagerAdapter {
    /**
     * These are title sizes in sp for settings 0 to 6. textSize indexes this array, so a setting
     * outside 0..6 throws when a page is built. For example, a setting of 2 gives 22 sp.
     */
    float[] fontSize = new float[]{18, 20, 22, 23, 28, 32, 38};
    private String[] jokes;
    private String[] description;
    private String[] recommended_Medicine;
    Context mContext;
    LayoutInflater mLayoutInflater;
    Typeface textFont,headingFont;
    /**
     * Only loadNativeAd writes this field, and its listener reads it back. The field therefore
     * refers to whichever ad that path requested last.
     */
    NativeAd nativeAd;
    /**
     * Holds the ad block most recently inflated by inflateAd1; each call replaces it.
     */
    LinearLayout ad1;
    View cont;
    /**
     * An index into fontSize, not a size itself.
     */
    private int textSize;


    public ReadJoke_Adapter(Context mContext, String[] jokes, String[] description, String[] recommended_Medicine, int textSize) {
        this.mContext = mContext;
        this.jokes = jokes;
        this.description = description;
        this.recommended_Medicine = recommended_Medicine;
        this.textSize = textSize;
        this.mLayoutInflater = (LayoutInflater) this.mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.headingFont = Typeface.createFromAsset(this.mContext.getAssets(),"fonts/heading_font.ttf");
        this.textFont = Typeface.createFromAsset(this.mContext.getAssets(),"fonts/txt_font.ttf");


    }

    @Override
    public int getCount() {
        // The page count follows the titles array. description needs at least as many entries,
        // because instantiateItem reads both arrays at the same position.
        return jokes.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so an identity check is enough. The cast
        // requires the root of reading_custom_layout to be a CardView, which destroyItem also
        // relies on.
        return view == ((CardView) object);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, int position) {

        // The page is inflated without attaching, so it can be fully set up before
        // container.addView at the end.
        View itemview = mLayoutInflater.inflate(R.layout.reading_custom_layout, container, false);
        ImageView mImageView = itemview.findViewById(R.id.card_img);
        TextView nameTv = itemview.findViewById(R.id.card_name);
        TextView descTv = itemview.findViewById(R.id.disease_description);
        TextView descTv1 = itemview.findViewById(R.id.disease_description1);
        TextView descTv2 = itemview.findViewById(R.id.disease_description2);

        // Each page keeps its own ad views, so an ad that loads later fills the page that asked
        // for it. The page also keeps its ads, to destroy them with it.
        final List<NativeAd> pageAds = new ArrayList<>();
        itemview.setTag(pageAds);
        final AdIconView adIconView = itemview.findViewById(R.id.adIconView);
        final CardView adcard = itemview.findViewById(R.id.adcard);
        final TextView tvAdTitle = itemview.findViewById(R.id.tvAdTitle);
        final TextView tvAdBody = itemview.findViewById(R.id.tvAdBody);
        final Button btnCTA = itemview.findViewById(R.id.btnCTA);
        final LinearLayout adChoicesContainer = itemview.findViewById(R.id.adChoicesContainer);
        final MediaView mediaView = itemview.findViewById(R.id.mediaView);
        final TextView sponsorLabel = itemview.findViewById(R.id.sponsored_label);

        //Now bottom one
        final AdIconView adIconView1 = itemview.findViewById(R.id.adIconView1);
        final CardView adcard1 = itemview.findViewById(R.id.adcard1);
        final TextView tvAdTitle1 = itemview.findViewById(R.id.tvAdTitle1);
        final TextView tvAdBody1 = itemview.findViewById(R.id.tvAdBody1);
        final Button btnCTA1 = itemview.findViewById(R.id.btnCTA1);
        final LinearLayout adChoicesContainer1 = itemview.findViewById(R.id.adChoicesContainer1);
        final MediaView mediaView1 = itemview.findViewById(R.id.mediaView1);
        final TextView sponsorLabel1 = itemview.findViewById(R.id.sponsored_label1);

        // Only the title and the first description part get the custom fonts. The other two parts
        // keep the layout's typeface.
        nameTv.setTypeface(headingFont,Typeface.BOLD);
        descTv.setTypeface(textFont,Typeface.BOLD);

        nameTv.setText(jokes[position]);
        // Each description holds three parts separated by '~'; for example, "a~b~c" puts a, b and
        // c in the three views. Fewer than two separators throws ArrayIndexOutOfBoundsException.
        // Any parts after the third are not shown.
        String[] desc = description[position].split("~");
        descTv.setText(desc[0]);
        descTv1.setText(desc[1]);
        descTv2.setText(desc[2]);
        // Only the title follows the size setting; the description views keep their layout size.
        nameTv.setTextSize(fontSize[textSize]);
        try {
           final  NativeAd nativeAd = new NativeAd(mContext, mContext.getString(R.string.facebook_native_id));
            // The ad is added to pageAds before loading starts, so destroyItem can reach it even
            // if the load never completes.
            pageAds.add(nativeAd);
            nativeAd.setAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                    Log.e("facebooknoad", adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Ad loaded callback
                    adcard.setVisibility(View.VISIBLE);
                    NativeAd nativeAd = (NativeAd) ad;

                    // Setting the Text
                    tvAdTitle.setText(nativeAd.getAdvertiserName());
                    tvAdBody.setText(nativeAd.getAdBodyText());
                    btnCTA.setText(nativeAd.getAdCallToAction());
                    sponsorLabel.setText(nativeAd.getSponsoredTranslation());

                    // Create a AdOptionsView
                    AdChoicesView adChoicesView = new AdChoicesView(mContext, nativeAd, true);
                    // The choices icon is added to this page's own container, next to the ad it
                    // belongs to.
                    adChoicesContainer.addView(adChoicesView);

                    // Register the CTA button and media view to listen for clicks.
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(btnCTA);
                    clickableViews.add(mediaView);
                    // The page's ad card is registered as the ad view, with the CTA button and
                    // media view as click targets.
                    nativeAd.registerViewForInteraction(
                            adcard,
                            mediaView,
                            adIconView,
                            clickableViews);


                    Log.d("myad",ad.toString());

                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                }
            });
            // Loading runs asynchronously, so the page is added and returned before either ad
            // arrives.
            nativeAd.loadAd();
        }
        catch (Exception e)
        {

        }
        //MyAD-------------------
        try {
            // This request uses the same placement id as the first but is a separate ad object.
            // Each card can therefore be registered and destroyed on its own.
            final NativeAd nativeAd = new NativeAd(mContext, mContext.getString(R.string.facebook_native_id));
            pageAds.add(nativeAd);
            nativeAd.setAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                    Log.e("facebooknoad", adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Ad loaded callback
                    adcard1.setVisibility(View.VISIBLE);
                    NativeAd nativeAd = (NativeAd) ad;

                    // Setting the Text
                    tvAdTitle1.setText(nativeAd.getAdvertiserName());
                    tvAdBody1.setText(nativeAd.getAdBodyText());
                    btnCTA1.setText(nativeAd.getAdCallToAction());
                    sponsorLabel1.setText(nativeAd.getSponsoredTranslation());

                    // Create a AdOptionsView
                    AdChoicesView adChoicesView = new AdChoicesView(mContext, nativeAd, true);
                    adChoicesContainer1.addView(adChoicesView);

                    // Register the CTA button and media view to listen for clicks.
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(btnCTA1);
                    clickableViews.add(mediaView1);
                    // The ad is registered on adcard1 with the lower card's media and icon views,
                    // so this ad is bound only to the second card's views.
                    nativeAd.registerViewForInteraction(
                            adcard1,
                            mediaView1,
                            adIconView1,
                            clickableViews);


                    Log.d("myad",ad.toString());

                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                }
            });
            nativeAd.loadAd();
        }
        catch (Exception e)
        {

        }
        // The added view is also the return value, and the pager later passes it back to
        // isViewFromObject and destroyItem.
        container.addView(itemview);
        return itemview;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removal mirrors the add in instantiateItem, and the page's ads go with it.
        for (NativeAd pageAd : (List<NativeAd>) ((CardView) object).getTag()) {
            // The tag is the pageAds list set in instantiateItem. It includes ads whose load never
            // completed.
            pageAd.destroy();
        }
        container.removeView((CardView) object);
    }

    /**
     * Requests one native ad into the shared nativeAd field. Once the ad loads, its views are
     * built inside lnrAd, and the choices icon goes into itemview's ad_choices_container.
     */
    private void loadNativeAd(final LinearLayout lnrAd, final View itemview) {

        try {
            nativeAd = new NativeAd(mContext, mContext.getString(R.string.facebook_native_id));
            nativeAd.setAdListener(new NativeAdListener() {

                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.e("Facebook NATIVE Error", adError.getErrorMessage() + "");
                }

                @Override
                public void onAdLoaded(Ad ad) {

                    // This passes the field, not the callback's ad, so it uses whichever ad this
                    // adapter requested last. notifyDataSetChanged then asks the pager to recheck
                    // its pages.
                    inflateAd1(nativeAd, lnrAd, itemview);
                    notifyDataSetChanged();

                }

                @Override
                public void onAdClicked(Ad ad) {


                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }

                @Override
                public void onMediaDownloaded(Ad ad) {
                }

            });

            // Request an ad
            nativeAd.loadAd();

        } catch (Exception e) {

            // Failures while creating or starting the request are only logged, and no ad block is
            // added.
            Log.d("FB AD Exception", e.getMessage() + "");

        }

    }

    /**
     * Builds one ad block. unregisterView first detaches the ad from any views it was bound to
     * before. Then description_native_ad_custom_layout is inflated into the container and filled
     * from the ad.
     */
    private void inflateAd1(NativeAd nativeAd, LinearLayout nativeAdContainer, View itemview1) {

        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // The block is inflated without attaching and then added on the next line, so each call
        // appends another block to the container.
        ad1 = (LinearLayout) inflater.inflate(R.layout.description_native_ad_custom_layout, nativeAdContainer, false);
        nativeAdContainer.addView(ad1);


        // Add the AdOptionsView
        LinearLayout adChoicesContainer = itemview1.findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(mContext, nativeAd, true);
        adChoicesContainer.addView(adChoicesView, 0);

        // Create references to the ad view components to pass to the ad.registerViewForInteraction method below
        AdIconView nativeAdIconView = (AdIconView) ad1.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) ad1.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = (MediaView) ad1.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = (TextView) ad1.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = (TextView) ad1.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = (TextView) ad1.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = (Button) ad1.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // there is no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(
                ad1,
                nativeAdMedia,
                clickableViews);
    }

}
