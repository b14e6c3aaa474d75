/*
 * Screen showing only layout_home_offline; back opens MainActivity through LayarSederhana.
 */
package com.elneren.ceritahantuterbaru;

public class HomeOffline extends LayarSederhana {

	public HomeOffline() {
		super(R.layout.layout_home_offline);
	}
}
