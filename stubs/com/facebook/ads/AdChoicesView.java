// Stand-in for the Facebook Audience Network SDK, whose dependencies no registry here serves:
// an ad service is not rebuilt. It holds only the members this app calls.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdChoicesView extends View {
    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
    }
}
