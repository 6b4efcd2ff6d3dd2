// Stand-in for Audience Network's AdError: what a failed load reports.
package com.facebook.ads;

public final class AdError {
}
