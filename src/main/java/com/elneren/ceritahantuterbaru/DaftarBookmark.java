/*
 * Screen showing only layout_daftar_bookmark; back opens MainActivity through LayarSederhana.
 */
package com.elneren.ceritahantuterbaru;

public class DaftarBookmark extends LayarSederhana {

	public DaftarBookmark() {
		super(R.layout.layout_daftar_bookmark);
	}
}
