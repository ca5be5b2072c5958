package com.google.ads.mediation.admob;

/** Stand-in for the ads SDK's AdMob mediation adapter: only its class is named. */
public class AdMobAdapter {
}
