/*
 * Drives the search screens. Typing a word and pressing Cari opens DaftarAlbumPencarian, whose
 * rows are checked and tapped through to PersetujuanActivity. The same search box also works from
 * the offline list.
 */
package com.elneren.ceritahantuterbaru;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.ListView;

import java.util.HashMap;

import org.junit.Test;

public class PencarianTest extends UjiAplikasi {

	private static ListView cari(android.app.Activity layar, String kata) throws Exception {
		((EditText) layar.findViewById(R.id.editSearch)).setText(kata);
		// cari types into editSearch, presses Cari and returns the list on the results screen it
		// opened.
		tekan(layar, "Cari");
		return (ListView) buka(layar, DaftarAlbumPencarian.class).findViewById(R.id.lv_countries);
	}

	@Test
	public void cariJudulLaluPilih() throws Exception {
		MainActivity main = mulai();
		tekan(main, "Cari");
		Pencarian pencarian = buka(main, Pencarian.class);
		ListView hasil = cari(pencarian, "rumah");
		// "rumah" matches two titles regardless of case, and the rows come back in id order.
		assertEquals(2, hasil.getAdapter().getCount());
		@SuppressWarnings("unchecked")
		HashMap<String, String> baris = (HashMap<String, String>) hasil.getAdapter().getItem(1);
		assertEquals("Suster Ngesot Rumah Sakit Lama", baris.get("name"));

		DaftarAlbumPencarian layarHasil = (DaftarAlbumPencarian) hasil.getContext();
		klikBaris(layarHasil, R.id.lv_countries, 1);
		// Tapping the row copies its gambar_path into sFOTO before the consent screen opens.
		assertEquals(baris.get("gambar_path"), pref("sFOTO"));
		PersetujuanActivity persetujuan = buka(layarHasil, PersetujuanActivity.class);
		assertEquals("Suster Ngesot Rumah Sakit Lama", teks(persetujuan, R.id.songName));

		pencarian.onBackPressed();
		buka(pencarian, MainActivity.class);
	}

	@Test
	public void kotakCariDaftarOfflineTanpaHasil() throws Exception {
		MainActivity main = mulai();
		tekan(main, "Offline");
		// No stored title contains "vampir", so the results list is empty.
		assertEquals(0, cari(buka(main, DaftarOffline.class), "vampir").getAdapter().getCount());
	}
}
