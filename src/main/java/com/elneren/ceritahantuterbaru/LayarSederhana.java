package com.elneren.ceritahantuterbaru;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

// Layar dengan layoutnya sendiri; tombol back membuka MainActivity seperti layar lain
public class LayarSederhana extends Activity {

	private final int layout;

	LayarSederhana(int layout) {
		this.layout = layout;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layout);
	}

	// ketika tombol back di tekan
	public void onBackPressed() {
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}
}
