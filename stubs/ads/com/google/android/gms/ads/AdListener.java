// Stand-in for the ads library (no ad service here): called members only, and no ad ever loads.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}
}
