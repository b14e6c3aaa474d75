/*
 * Walks a reader from the offline list through the consent screen to the story screen. It checks
 * the title, the photo and the decrypted body, then checks that back on either screen opens
 * MainActivity.
 */
package com.elneren.ceritahantuterbaru;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Test;

public class BacaTest extends UjiAplikasi {

	private static int lebarFoto(PersetujuanActivity layar) {
		return ((BitmapDrawable) ((ImageView) layar.findViewById(R.id.foto)).getDrawable()).getBitmap().getWidth();
	}

	@Test
	public void persetujuanLaluBacaCerita() throws Exception {
		MainActivity main = mulai();
		tekan(main, "Offline");
		DaftarOffline daftar = buka(main, DaftarOffline.class);
		klikBaris(daftar, R.id.lv_countries, 2);
		PersetujuanActivity persetujuan = buka(daftar, PersetujuanActivity.class);
		assertEquals("Genderuwo Rumah Kosong", teks(persetujuan, R.id.songName));
		// tunggu polls for up to 200 × 50 ms while running posted main-thread work, which gives
		// the downloaded photo time to arrive. It never fails on its own, so the assert below does
		// the check.
		tunggu(() -> lebarFoto(persetujuan) == 96);
		assertEquals(96, lebarFoto(persetujuan));

		tekan(persetujuan, "Setuju");
		SoundMp3Activity baca = buka(persetujuan, SoundMp3Activity.class);
		assertEquals("Genderuwo Rumah Kosong", teks(baca, R.id.txtJudul));
		// Row 2 of the first page and server item 2 must be the same story, and the screen must
		// show its plain text.
		assertEquals(server.data().getJSONObject(2).getString("isi"), teks(baca, R.id.txtIsi));
		baca.onBackPressed();
		buka(baca, MainActivity.class);

		persetujuan.onBackPressed();
		buka(persetujuan, MainActivity.class);
	}
}
