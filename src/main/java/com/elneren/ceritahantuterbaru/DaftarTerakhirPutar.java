/*
 * Screen showing only layout_daftar_terakhir_putar; back opens MainActivity through
 * LayarSederhana.
 */
package com.elneren.ceritahantuterbaru;

public class DaftarTerakhirPutar extends LayarSederhana {

	public DaftarTerakhirPutar() {
		super(R.layout.layout_daftar_terakhir_putar);
	}
}
