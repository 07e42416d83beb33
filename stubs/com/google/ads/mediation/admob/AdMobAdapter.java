// Stand-in for Google's Mobile Ads SDK, which is not served here: the key under which
// AdMob's network extras (such as "npa") are handed to an AdRequest.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
