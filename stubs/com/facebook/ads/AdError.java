// Stand-in for the Facebook Audience Network SDK, whose dependencies no registry here serves:
// an ad service is not rebuilt. It holds only the members this app calls.
package com.facebook.ads;

public class AdError {
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
