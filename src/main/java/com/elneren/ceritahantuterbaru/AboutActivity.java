/*
 * Screen showing only layout_about; back opens MainActivity through LayarSederhana.
 */
package com.elneren.ceritahantuterbaru;

public class AboutActivity extends LayarSederhana {

	public AboutActivity() {
		super(R.layout.layout_about);
	}
}
