package com.elneren.ceritahantuterbaru;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import standin.ServerCerita;

/** Starts the backend stand-in for each test class; helpers to walk the app as a user does. */
@RunWith(RobolectricTestRunner.class)
public abstract class UjiAplikasi {

	static ServerCerita server;

	@BeforeClass
	public static void mulaiServer() throws Exception {
		server = ServerCerita.mulai();
	}

	/** Robolectric's MediaPlayer plays only sources it is told about: klik()'s sound is one. */
	@Before
	public void suaraKlik() {
		ShadowMediaPlayer.setMediaInfoProvider(sumber -> new ShadowMediaPlayer.MediaInfo(100, 0));
	}

	@AfterClass
	public static void hentikanServer() {
		server.berhenti();
	}

	/** The start: MainActivity, after its fetch has landed. */
	static MainActivity mulai() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		selesaikanTugas();
		return main;
	}

	/** Waits for the AsyncTasks queued so far (they run one after another), then for their results. */
	static void selesaikanTugas() throws InterruptedException {
		CountDownLatch selesai = new CountDownLatch(1);
		AsyncTask.SERIAL_EXECUTOR.execute(selesai::countDown);
		selesai.await(20, TimeUnit.SECONDS);
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void tunggu(BooleanSupplier syarat) throws InterruptedException {
		for (int i = 0; i < 200 && !syarat.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** The screen that `dari` started last, checked to be `kelas`, built and shown, its tasks done. */
	static <T extends Activity> T buka(Activity dari, Class<T> kelas) throws InterruptedException {
		Intent intent = shadowOf(dari).getNextStartedActivity();
		assertEquals(kelas.getName(), intent.getComponent().getClassName());
		T layar = Robolectric.buildActivity(kelas, intent).setup().get();
		selesaikanTugas();
		return layar;
	}

	/** Presses the view that shows `label`. */
	static void tekan(Activity layar, String label) {
		ArrayList<View> hasil = new ArrayList<View>();
		layar.getWindow().getDecorView().findViewsWithText(hasil, label, View.FIND_VIEWS_WITH_TEXT);
		for (View v : hasil) {
			if (((TextView) v).getText().toString().equals(label)) {
				v.performClick();
				shadowOf(Looper.getMainLooper()).idle();
				return;
			}
		}
		throw new AssertionError("no view shows " + label);
	}

	/** Taps a row of a list, as its adapter binds it. */
	static void klikBaris(Activity layar, int listId, int posisi) {
		ListView lv = (ListView) layar.findViewById(listId);
		lv.performItemClick(lv.getAdapter().getView(posisi, null, lv), posisi, lv.getItemIdAtPosition(posisi));
	}

	static String teks(Activity layar, int id) {
		return ((TextView) layar.findViewById(id)).getText().toString();
	}

	static String pref(String key) {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString(key, "");
	}
}
