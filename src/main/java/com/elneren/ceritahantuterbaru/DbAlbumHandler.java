/*
 * Keeps downloaded stories in one SQLite table, album, and hands them back as lists of string maps
 * ready for SimpleAdapter. Every write goes through insertUserDetails. Every read goes through
 * ambil, which opens the database, maps each row with the KUNCI keys and closes it again. Callers
 * only choose the SQL tail: a page, three random rows or a title search.
 */
package com.elneren.ceritahantuterbaru;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class DbAlbumHandler extends SQLiteOpenHelper {

	// kunci HashMap tiap baris, urut sesuai kolom pada SELECT
	private static final String[] KUNCI = { "id", "idalbum", "name", "isi", "kategori", "view", "tanggal", "gambar_path" };

	public DbAlbumHandler(Context context) {
		// The database file is db_album at schema version 1; onCreate builds the table the first
		// time it is opened.
		super(context, "db_album", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE album (id INTEGER PRIMARY KEY AUTOINCREMENT, id_album TEXT UNIQUE, "
				+ "nama TEXT, isi TEXT, kategori TEXT, view TEXT, tanggal TEXT, gambar TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	// Simpan cerita; cerita yang diambil lagi menggantikan barisnya (satu baris tiap id_album)
	public void insertUserDetails(String id_album, String nama, String isi, String kategori, String view, String tanggal, String gambar) {
		ContentValues values = new ContentValues();
		values.put("id_album", id_album);
		values.put("nama", nama);
		values.put("isi", isi);
		values.put("kategori", kategori);
		values.put("view", view);
		values.put("tanggal", tanggal);
		values.put("gambar", gambar);
		SQLiteDatabase db = getWritableDatabase();
		// id_album is UNIQUE, so storing a story already present deletes the old row and inserts a
		// new one. Because id is not given, the new row gets a fresh, higher AUTOINCREMENT id and
		// moves to the end of the id order.
		db.insertWithOnConflict("album", null, values, SQLiteDatabase.CONFLICT_REPLACE);
		db.close();
	}

	public void TambahDaftarOffline(String idalbum, String judul, String file, String keterangan, String views, String tanggal, String gambar_path) {
		insertUserDetails(idalbum, judul, file, keterangan, views, tanggal, gambar_path);
	}

	// Satu halaman daftar offline, 7 cerita per halaman, halaman mulai dari 1
	public ArrayList<HashMap<String, String>> AmbilDaftarOffline(int halaman) {
		// Page 1 reads from offset 0 and page 2 from offset 7, so 12 stories give 7 rows and then
		// 5.
		return ambil("ORDER BY id LIMIT ? OFFSET ?", "7", String.valueOf((halaman - 1) * 7));
	}

	public ArrayList<HashMap<String, String>> Get3UsersRandom() {
		// If fewer than three rows are stored, all of them come back, in random order.
		return ambil("ORDER BY RANDOM() LIMIT 3");
	}

	// Cerita yang judulnya memuat kata pencarian
	public ArrayList<HashMap<String, String>> AmbilPencarian(String kata) {
		// SQLite's LIKE ignores ASCII case, so "rumah" also matches "Rumah".
		return ambil("WHERE nama LIKE ? ORDER BY id", "%" + kata + "%");
	}

	private ArrayList<HashMap<String, String>> ambil(String sql, String... args) {
		ArrayList<HashMap<String, String>> daftar = new ArrayList<HashMap<String, String>>();
		SQLiteDatabase db = getReadableDatabase();
		// The column order here must match KUNCI, because values are read by position. For
		// example, column 1 (id_album) is stored under "idalbum" and column 7 (gambar) under
		// "gambar_path".
		Cursor c = db.rawQuery("SELECT id, id_album, nama, isi, kategori, view, tanggal, gambar FROM album " + sql, args);
		while (c.moveToNext()) {
			HashMap<String, String> baris = new HashMap<String, String>();
			for (int i = 0; i < KUNCI.length; i++) {
				baris.put(KUNCI[i], c.getString(i));
			}
			// gambar sementara sampai thumbnail selesai diunduh
			baris.put("gambar", String.valueOf(R.drawable.icon));
			daftar.add(baris);
		}
		c.close();
		db.close();
		return daftar;
	}
}
