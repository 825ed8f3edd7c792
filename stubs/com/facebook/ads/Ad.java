// Stand-in for the Facebook Audience Network SDK, whose dependencies no registry here serves:
// an ad service is not rebuilt. It holds only the members this app calls.
package com.facebook.ads;

public interface Ad {
    void loadAd();

    void destroy();
}
