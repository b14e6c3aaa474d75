/*
 * Checks the home screen. The first fetch stores the server's stories encrypted, and a repeat
 * fetch adds no duplicates. An unreachable server leaves the list empty, no network leads to
 * InternetMatiActivity, and each button starts its own screen. Every test that uses mulai() starts
 * after MainActivity's fetch has finished.
 */
package com.elneren.ceritahantuterbaru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Vibrator;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

public class BerandaTest extends UjiAplikasi {

	private static ArrayList<HashMap<String, String>> semuaCerita() {
		// Searching with no word reads every stored story that has a title, so this serves as a
		// full table read.
		return new DbAlbumHandler(RuntimeEnvironment.getApplication()).AmbilPencarian("");
	}

	@Test
	public void ambilCeritaLaluUpdateTanpaGanda() throws Exception {
		MainActivity main = mulai();
		assertEquals("List New (12)", teks(main, R.id.txtListNew));
		ArrayList<HashMap<String, String>> cerita = semuaCerita();
		assertEquals(12, cerita.size());
		String isi = cerita.get(0).get("isi");
		// The stored body must differ from the server's plain text yet decrypt back to it, which
		// shows it is kept encrypted.
		assertNotEquals(server.data().getJSONObject(0).getString("isi"), isi);
		assertEquals(server.data().getJSONObject(0).getString("isi"),
				Encryption.getDefault("YOUR_ENCRYPTION_KEY", "Salt", new byte[16]).decryptOrNull(isi));

		tekan(main, "Update");
		selesaikanTugas();
		// The count stays at 12 after Update because id_album is unique and each refetched story
		// replaces its row.
		assertEquals(12, semuaCerita().size());
	}

	@Test
	public void serverTidakMenjawabDaftarTetapKosong() throws Exception {
		// Setting the proxy port to 9 makes the fetch fail, so the header count stays empty and no
		// rows are stored.
		System.setProperty("http.proxyPort", "9");
		try {
			MainActivity main = mulai();
			assertEquals("List New ()", teks(main, R.id.txtListNew));
			assertEquals(0, semuaCerita().size());
		} finally {
			// This runs in finally so later tests in this class reach the server again, even when
			// an assert fails.
			server.pakaiProxy();
		}
	}

	@Test
	public void tanpaKoneksiKeInternetMati() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		for (int type : new int[] { ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI }) {
			// Both mobile and Wi-Fi are reported as disconnected, the state in which MainActivity
			// shows its toast and moves to InternetMatiActivity.
			shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
		}
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals("Koneksi internet anda mati, harap periksa jaringan.", ShadowToast.getTextOfLatestToast());
		InternetMatiActivity mati = buka(main, InternetMatiActivity.class);
		assertTrue(main.isFinishing());
		mati.onBackPressed();
		buka(mati, MainActivity.class);
	}

	@Test
	public void bagikanMembukaPilihanDenganTeksShare() throws Exception {
		MainActivity main = mulai();
		tekan(main, "Share");
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		// The shared text must be exactly what MainActivity saved under sSHARE.
		assertEquals(pref("sSHARE"), share.getStringExtra(Intent.EXTRA_TEXT));
		assertTrue(pref("sSHARE").startsWith("Instal Cerita Hantu Terbaru"));
	}

	@Test
	public void tombolBerandaMembukaLayarnya() throws Exception {
		MainActivity main = mulai();
		Object[][] tombol = { { "Home Offline", HomeOffline.class }, { "Daftar Cerita", DaftarOffline.class },
				{ "Offline", DaftarOffline.class }, { "Asisten", AsistenActivity.class }, { "Bookmark", DaftarBookmark.class },
				{ "Cari", Pencarian.class }, { "Request", Request.class }, { "Terakhir Diputar", DaftarTerakhirPutar.class },
				{ "About", AboutActivity.class }, { "Kategori", HomeKategori.class } };
		for (Object[] t : tombol) {
			// Kategori is pressed by its id, btnAlbum, not by its label.
			if (t[0].equals("Kategori")) {
				main.findViewById(R.id.btnAlbum).performClick();
			} else {
				tekan(main, (String) t[0]);
			}
			@SuppressWarnings("unchecked")
			Class<? extends Activity> kelas = (Class<? extends Activity>) t[1];
			// LayarSederhana screens are built and their back button is checked to open
			// MainActivity; for the other screens only the started class name is compared.
			if (LayarSederhana.class.isAssignableFrom(kelas)) {
				Activity layar = buka(main, kelas);
				layar.onBackPressed();
				buka(layar, MainActivity.class);
			} else {
				assertEquals(kelas.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
			}
		}
		// After the loop, the last recorded vibration must be 100 ms and the click sound asset
		// must exist and be non-empty.
		assertEquals(100, shadowOf((Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		assertTrue(main.getAssets().openFd("sound/button-on.mp3").getLength() > 0);

		// Izin Aplikasi must open the system app details page for this package.
		tekan(main, "Izin Aplikasi");
		Intent izin = shadowOf(main).getNextStartedActivity();
		assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, izin.getAction());
		assertEquals("package:com.elneren.ceritahantuterbaru", izin.getDataString());
	}
}
