/*
 * Exercises the offline story list. It covers paging through 12 stored stories at 7 per page, the
 * three random picks, thumbnail paths replacing placeholders, and what a tapped row writes to
 * preferences. It also checks that downloads for a page left behind never leak into the next page.
 * Finally, it checks that a missing mobile network does not stop downloads while Wi-Fi is up.
 */
package com.elneren.ceritahantuterbaru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

public class DaftarOfflineTest extends UjiAplikasi {

	private static DaftarOffline bukaDaftar() throws Exception {
		MainActivity main = mulai();
		tekan(main, "Offline");
		return buka(main, DaftarOffline.class);
	}

	@SuppressWarnings("unchecked")
	private static HashMap<String, Object> baris(DaftarOffline daftar, int listId, int posisi) {
		// Rows are the adapter's own maps, so a test reads the same values that a tap would pass
		// on.
		return (HashMap<String, Object>) ((ListView) daftar.findViewById(listId)).getAdapter().getItem(posisi);
	}

	private static int jumlah(DaftarOffline daftar, int listId) {
		return ((ListView) daftar.findViewById(listId)).getAdapter().getCount();
	}

	@Test
	public void halamanDenganThumbnailDanBatasnya() throws Exception {
		DaftarOffline daftar = bukaDaftar();
		// Page 1 of 12 stories holds 7 rows; the random list holds 3.
		assertEquals(7, jumlah(daftar, R.id.lv_countries));
		assertEquals(3, jumlah(daftar, R.id.lv_random));
		assertEquals("Kuntilanak di Pohon Asam", baris(daftar, R.id.lv_countries, 0).get("name"));
		// Once thumbnails have arrived, "gambar" holds a path ending in wpta_<row id>.png instead
		// of the placeholder resource id.
		assertTrue(((String) baris(daftar, R.id.lv_countries, 6).get("gambar")).endsWith("wpta_" + baris(daftar, R.id.lv_countries, 6).get("id") + ".png"));

		tekan(daftar, "Next");
		// Page 2 holds the remaining 12 - 7 = 5 rows. The label texts must match exactly what
		// DaftarOffline sets, including the leading space.
		assertEquals(" Page: 2/2", teks(daftar, R.id.txtHalaman));
		assertEquals(5, jumlah(daftar, R.id.lv_countries));
		assertEquals("Nenek di Halte Bus", baris(daftar, R.id.lv_countries, 4).get("name"));
		tekan(daftar, "Next");
		// Next past the last page shows Halaman habis; likewise, Prev before page 1 shows Halaman
		// awal.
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
		// A random pick opens SoundMp3Activity directly, while a row of the main list opens
		// PersetujuanActivity first.
		buka(daftar, SoundMp3Activity.class);

		HashMap<String, Object> pertama = baris(daftar, R.id.lv_countries, 1);
		klikBaris(daftar, R.id.lv_countries, 1);
		assertEquals(pertama.get("name"), pref("sJUDUL"));
		// sFOTO gets the stored image URL from gambar_path, not the downloaded thumbnail.
		assertEquals("http://files.example/gambar/pocong-jembatan-tua.png", pref("sFOTO"));
		assertEquals(pertama.get("isi"), pref("sISI"));
		assertEquals(pertama.get("view"), pref("sVIEW"));
		buka(daftar, PersetujuanActivity.class);
	}

	@Test
	public void unduhanHalamanLamaSelesaiSetelahPindahHalaman() throws Exception {
		MainActivity main = mulai();
		tekan(main, "Offline");
		// the first page's downloads wait until the screen is up, then finish before Next is handled
		CountDownLatch tahan = new CountDownLatch(1);
		// SERIAL_EXECUTOR runs one task at a time in queue order, so this blocking task holds back
		// every task queued after it.
		AsyncTask.SERIAL_EXECUTOR.execute(() -> {
			try {
				tahan.await();
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		});
		// The screen is built by hand because buka() would stall waiting on the blocked executor.
		DaftarOffline daftar = Robolectric.buildActivity(DaftarOffline.class, shadowOf(main).getNextStartedActivity()).setup().get();
		ListAdapter halaman1 = ((ListView) daftar.findViewById(R.id.lv_countries)).getAdapter();
		tahan.countDown();
		CountDownLatch unduhan = new CountDownLatch(1);
		// This marker is queued after page 1's downloads, so it counts down only once they have
		// all run.
		AsyncTask.SERIAL_EXECUTOR.execute(unduhan::countDown);
		unduhan.await(20, TimeUnit.SECONDS);

		tekan(daftar, "Next");
		selesaikanTugas();
		assertEquals(5, jumlah(daftar, R.id.lv_countries));
		for (int i = 0; i < 5; i++) {
			String gambar = (String) baris(daftar, R.id.lv_countries, i).get("gambar");
			assertTrue(gambar.endsWith(".png"));
			// Each page-2 row must get its own picture, never the one page 1 had at the same
			// position.
			assertNotEquals(((HashMap<?, ?>) halaman1.getItem(i)).get("gambar"), gambar);
		}
	}

	@Test
	public void tanpaJaringanSelulerTetapBerjalan() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Mobile network info is absent while Wi-Fi is connected.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		DaftarOffline daftar = bukaDaftar();
		assertTrue(((String) baris(daftar, R.id.lv_countries, 0).get("gambar")).endsWith(".png"));
		tekan(daftar, "Next");
		selesaikanTugas();
		assertEquals(5, jumlah(daftar, R.id.lv_countries));
		// Thumbnails still arrive on both pages with only Wi-Fi available.
		assertTrue(((String) baris(daftar, R.id.lv_countries, 4).get("gambar")).endsWith(".png"));
	}
}
