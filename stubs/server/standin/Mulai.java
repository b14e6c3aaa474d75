// Stand-in for the Android host: starts the app as a user would, under Robolectric. The backend
// stand-in comes up, the manifest's launcher activity is started with the launcher intent, and once
// the home's fetch has landed its texts are printed and the screen is saved as target/layar-utama.png.
// Run it with the README's start command; `mvn test` leaves it out.
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Mulai {

	@Test
	public void mulai() throws Exception {
		ServerCerita server = ServerCerita.mulai();
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> kelas = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity layar = Robolectric.buildActivity(kelas, intent).setup().get();

		// the home's fetch runs in the background: wait until its texts stop changing
		String sebelumnya = "", sekarang = teks(layar.getWindow().getDecorView());
		for (int i = 0; i < 100 && !(sekarang.equals(sebelumnya) && i > 10); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			sebelumnya = sekarang;
			sekarang = teks(layar.getWindow().getDecorView());
		}
		System.out.println("== " + kelas.getSimpleName() + " ==\n" + sekarang);

		View root = layar.getWindow().getDecorView();
		Bitmap gambar = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(gambar));
		try (FileOutputStream out = new FileOutputStream("target/layar-utama.png")) {
			gambar.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("saved target/layar-utama.png");
		server.berhenti();
	}

	private static String teks(View view) {
		StringBuilder hasil = new StringBuilder();
		if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
			hasil.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				hasil.append(teks(((ViewGroup) view).getChildAt(i)));
			}
		}
		return hasil.toString();
	}
}
