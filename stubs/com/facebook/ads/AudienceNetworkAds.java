// Stand-in for Audience Network's AudienceNetworkAds: there is no ad network to initialize here.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
