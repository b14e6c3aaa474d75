/*
 * Screen showing only layout_home_kategori; back opens MainActivity through LayarSederhana.
 */
package com.elneren.ceritahantuterbaru;

public class HomeKategori extends LayarSederhana {

	public HomeKategori() {
		super(R.layout.layout_home_kategori);
	}
}
