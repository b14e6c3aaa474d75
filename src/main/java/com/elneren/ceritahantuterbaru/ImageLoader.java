/*
 * Shows remote images in ImageViews. A placeholder is set at once, then a worker thread takes the
 * image from the disk cache or the network, and the main thread sets it. The memory map and the
 * thread pool are static, so every instance shares them, while each instance writes into its own
 * context's cache folder.
 */
package com.elneren.ceritahantuterbaru;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader {

	// gambar yang sudah diunduh, di memori; salinannya di folder cache
	private static final Map<String, Bitmap> memori = Collections.synchronizedMap(new HashMap<String, Bitmap>());
	/**
	 * At most three downloads run at once; further requests wait in the queue.
	 */
	private static final ExecutorService antrian = Executors.newFixedThreadPool(3);
	/**
	 * Views may be changed only on the main thread, so finished bitmaps are posted through this
	 * handler.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final File folderCache;

	public ImageLoader(Context context) {
		folderCache = context.getCacheDir();
	}

	// Tampilkan gambar loader dulu, lalu gambar dari url setelah selesai diunduh
	public void DisplayImage(final String url, int loader, final ImageView imageView) {
		imageView.setImageResource(loader);
		Bitmap bitmap = memori.get(url);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			return;
		}
		antrian.submit(new Runnable() {
			public void run() {
				final Bitmap hasil = ambilBitmap(url);
				if (hasil != null) {
					// Only successful results are kept in memory, so a url that failed is fetched
					// again on its next request.
					memori.put(url, hasil);
					handler.post(new Runnable() {
						public void run() {
							imageView.setImageBitmap(hasil);
						}
					});
				}
			}
		});
	}

	private Bitmap ambilBitmap(String url) {
		// The file name comes from the url's hash, so the same url always maps to the same file. A
		// file that already exists is decoded without any download.
		File file = new File(folderCache, "img_" + url.hashCode());
		try {
			if (!file.exists()) {
				InputStream is = new URL(url).openStream();
				OutputStream os = new FileOutputStream(file);
				byte[] buffer = new byte[4096];
				for (int n; (n = is.read(buffer)) != -1;) {
					os.write(buffer, 0, n);
				}
				os.close();
				is.close();
			}
			return BitmapFactory.decodeFile(file.getPath());
		} catch (Exception e) {
			// unduhan gagal: gambar loader tetap tampil
			file.delete();
			return null;
		}
	}
}
