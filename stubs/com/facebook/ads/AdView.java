// Stand-in for the Facebook Audience Network SDK, whose dependencies no registry here serves:
// an ad service is not rebuilt. It holds only the members this app calls.
// A banner that never fills: an empty View.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    @Override
    public void loadAd() {
    }
}
