// Stand-in for Audience Network's AdSize: the banner sizes the app asks for.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
