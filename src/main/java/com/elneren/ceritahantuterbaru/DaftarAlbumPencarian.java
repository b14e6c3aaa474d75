/*
 * Lists the stories whose title contains the search word saved under sPENCARIAN. When a row is
 * tapped, it copies that row into shared preferences and then opens PersetujuanActivity. The query
 * runs once in onCreate, so the list shows the database as it was when the screen opened.
 * Preferences are the only channel to the next screen; the Intent carries no extras.
 */
package com.elneren.ceritahantuterbaru;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class DaftarAlbumPencarian extends LayarSederhana {

	// pasangan kunci preferences dan kunci baris yang diteruskan, seperti pada daftar offline
	private static final String[] TERUSKAN = { "sIDALBUM", "id", "sJUDUL", "name", "sFOTO", "gambar_path",
			"sISI", "isi", "sKATEGORI", "kategori", "sTANGGAL", "tanggal", "sVIEW", "view" };

	public DaftarAlbumPencarian() {
		super(R.layout.layout_daftar_pencarian);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		DbAlbumHandler db = new DbAlbumHandler(this);
		// AmbilPencarian wraps the word in % on both sides, so any title containing it matches.
		ArrayList<HashMap<String, String>> hasil = db.AmbilPencarian(prefs.getString("sPENCARIAN", ""));

		ListView lv = (ListView) findViewById(R.id.lv_countries);
		// Each key in the first array fills the view at the same index in the second. "gambar"
		// holds a drawable resource id as text, which SimpleAdapter shows as that image.
		lv.setAdapter(new SimpleAdapter(this, hasil, R.layout.lv_bookmark,
				new String[] { "gambar", "id", "idalbum", "name", "isi", "kategori", "view", "gambar_path", "tanggal" },
				new int[] { R.id.thumbImage, R.id.txtID, R.id.txtIDAlbum, R.id.txtJudul, R.id.txtIsi, R.id.txtKeterangan, R.id.txtView, R.id.gambar, R.id.txtTgl }));
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				@SuppressWarnings("unchecked")
				HashMap<String, String> baris = (HashMap<String, String>) parent.getItemAtPosition(position);
				// TERUSKAN holds pairs, so i walks the even indexes. With i = 0 the row's "id" is
				// stored under sIDALBUM, with i = 2 "name" goes under sJUDUL, and so on up to i =
				// 12 for "view" under sVIEW.
				for (int i = 0; i < TERUSKAN.length; i += 2) {
					savePreferences(TERUSKAN[i], baris.get(TERUSKAN[i + 1]));
				}
				// sSERVER comes from DaftarOffline's static field, because the search rows carry
				// no server value.
				savePreferences("sSERVER", DaftarOffline.server);

				Intent in = new Intent(DaftarAlbumPencarian.this, PersetujuanActivity.class);
				startActivity(in);
				overridePendingTransition(R.anim.slide_in_up, R.anim.slide_no_animation);
			}
		});
	}

	// Method Save Share Preferences
	private void savePreferences(String key, String value) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(key, value);
		// commit writes before returning, so every value is stored before startActivity runs.
		editor.commit();
	}
}
