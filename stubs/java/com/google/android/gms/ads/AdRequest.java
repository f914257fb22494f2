// Stand-in for Google Mobile Ads (not the real SDK): see README.md. An ad request that carries nothing.
package com.google.android.gms.ads;

public class AdRequest {
    /** The error code a load reports when there is no ad to fill the slot. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
