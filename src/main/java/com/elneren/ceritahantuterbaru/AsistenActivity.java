/*
 * Screen showing only layout_asisten; back opens MainActivity through LayarSederhana.
 */
package com.elneren.ceritahantuterbaru;

public class AsistenActivity extends LayarSederhana {

	public AsistenActivity() {
		super(R.layout.layout_asisten);
	}
}
