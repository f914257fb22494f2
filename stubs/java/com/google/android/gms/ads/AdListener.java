// Stand-in for Google Mobile Ads (not the real SDK): see README.md. The callbacks an ad load reports to.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
