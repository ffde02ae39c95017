// Stand-in for the ad service's MobileAds: initialising it does nothing, since no ad is loaded.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationId) {
    }
}
