// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): the SDK's start-up result;
// the stand-in has no ad networks to report.
package com.google.android.gms.ads.initialization;

/**
 * Empty here, unlike the SDK's InitializationStatus, an interface whose getAdapterStatusMap()
 * reports each ad network's status.
 */
public class InitializationStatus {
}
