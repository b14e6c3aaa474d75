/*
 * Screen showing only layout_internet_mati; back opens MainActivity through LayarSederhana.
 */
package com.elneren.ceritahantuterbaru;

public class InternetMatiActivity extends LayarSederhana {

	public InternetMatiActivity() {
		super(R.layout.layout_internet_mati);
	}
}
