// Stand-in for Google Mobile Ads: the state initialize reports.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
