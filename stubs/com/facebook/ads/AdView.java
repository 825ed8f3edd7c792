// Stand-in for the Facebook Audience Network SDK, whose dependencies no registry here serves:
// an ad service is not rebuilt. It holds only the members this app calls.
// A banner that never fills: an empty View that takes no room.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    @Override
    public void loadAd() {
    }

    @Override
    public void destroy() {
    }
}
