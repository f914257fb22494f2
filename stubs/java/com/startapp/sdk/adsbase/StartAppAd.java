// Stand-in for the StartApp SDK (not the real SDK): see README.md. A full-page ad that is never ready.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppAd {
    public enum AdMode {
        FULLPAGE
    }

    public StartAppAd(Context context) {
    }

    public void loadAd(AdMode mode) {
    }

    public boolean isReady() {
        return false;
    }

    public boolean showAd() {
        return false;
    }

    /** The real SDK may show an ad when the user leaves; this one shows none. */
    public void onBackPressed() {
    }
}
