package com.elneren.ceritahantuterbaru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import java.util.HashMap;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class DaftarOfflineTest extends UjiAplikasi {

	private static DaftarOffline bukaDaftar() throws Exception {
		MainActivity main = mulai();
		tekan(main, "Offline");
		return buka(main, DaftarOffline.class);
	}

	@SuppressWarnings("unchecked")
	private static HashMap<String, Object> baris(DaftarOffline daftar, int listId, int posisi) {
		return (HashMap<String, Object>) ((ListView) daftar.findViewById(listId)).getAdapter().getItem(posisi);
	}

	private static int jumlah(DaftarOffline daftar, int listId) {
		return ((ListView) daftar.findViewById(listId)).getAdapter().getCount();
	}

	@Test
	public void halamanDenganThumbnailDanBatasnya() throws Exception {
		DaftarOffline daftar = bukaDaftar();
		assertEquals(7, jumlah(daftar, R.id.lv_countries));
		assertEquals(3, jumlah(daftar, R.id.lv_random));
		assertEquals("Kuntilanak di Pohon Asam", baris(daftar, R.id.lv_countries, 0).get("name"));
		assertTrue(((String) baris(daftar, R.id.lv_countries, 6).get("gambar")).endsWith("wpta_6.png"));

		tekan(daftar, "Next");
		assertEquals(" Page: 2/2", teks(daftar, R.id.txtHalaman));
		assertEquals(5, jumlah(daftar, R.id.lv_countries));
		assertEquals("Nenek di Halte Bus", baris(daftar, R.id.lv_countries, 4).get("name"));
		tekan(daftar, "Next");
		assertEquals("Halaman habis", ShadowToast.getTextOfLatestToast());

		tekan(daftar, "Prev");
		assertEquals("Page: 1", teks(daftar, R.id.txtHalaman));
		assertEquals(7, jumlah(daftar, R.id.lv_countries));
		tekan(daftar, "Prev");
		assertEquals("Halaman awal", ShadowToast.getTextOfLatestToast());

		daftar.onBackPressed();
		buka(daftar, MainActivity.class);
	}

	@Test
	public void barisTerpilihDiteruskan() throws Exception {
		DaftarOffline daftar = bukaDaftar();
		HashMap<String, Object> acak = baris(daftar, R.id.lv_random, 0);
		klikBaris(daftar, R.id.lv_random, 0);
		assertEquals(acak.get("name"), pref("sJUDUL"));
		assertEquals(acak.get("gambar_path"), pref("sFOTO"));
		buka(daftar, SoundMp3Activity.class);

		HashMap<String, Object> pertama = baris(daftar, R.id.lv_countries, 1);
		klikBaris(daftar, R.id.lv_countries, 1);
		assertEquals(pertama.get("name"), pref("sJUDUL"));
		assertEquals("http://files.example/gambar/pocong-jembatan-tua.png", pref("sFOTO"));
		assertEquals(pertama.get("isi"), pref("sISI"));
		assertEquals(pertama.get("view"), pref("sVIEW"));
		buka(daftar, PersetujuanActivity.class);
	}
}
