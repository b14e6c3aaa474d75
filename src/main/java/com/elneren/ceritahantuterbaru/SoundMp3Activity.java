/*
 * Shows the chosen story's title and decrypted body, read from the preferences that the list
 * screens write.
 */
package com.elneren.ceritahantuterbaru;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.TextView;

public class SoundMp3Activity extends LayarSederhana {

	public SoundMp3Activity() {
		super(R.layout.layout_sound_mp3);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

		// isi cerita tersimpan terenkripsi, dibuka dengan kunci yang sama dengan MainActivity
		Encryption c2 = Encryption.getDefault("YOUR_ENCRYPTION_KEY", "Salt", new byte[16]);
		((TextView) findViewById(R.id.txtJudul)).setText(prefs.getString("sJUDUL", ""));
		((TextView) findViewById(R.id.txtIsi)).setText(c2.decryptOrNull(prefs.getString("sISI", "")));
	}
}
