package com.elneren.ceritahantuterbaru;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class Pencarian extends Activity {
	
	ListView mListView;
	EditText editSearch;
	String sfile;	
	String sid;
	String sNama2;
	String sjudul2;
	private ImageView foto2;
	String sid2;
	String sidalbum;
	Vibrator mVibrator;
	String namaFile;
	
	
	private Button btnHome;
	private Button btnAbout;
	private Button btnShare;

	/** The view to show the ad. */
	private AdView adView;

	private InterstitialAd interstitial;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_pencarian);

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Pencarian.this);
		
		String sADMOBBANNER = prefs.getString("sADMOBBANNER", "");
				
		// Create the interstitial.
	    interstitial = new InterstitialAd(this);
	    interstitial.setAdUnitId("");
		
		// Create an ad.
	    adView = new AdView(this);
	    adView.setAdSize(AdSize.BANNER);
	    adView.setAdUnitId(sADMOBBANNER);

	    // Add the AdView to the view hierarchy. The view will have no size
	    // until the ad is loaded.
	    LinearLayout layout = (LinearLayout) findViewById(R.id.iklan);
	    layout.addView(adView);

	    // Create an ad request. Check logcat output for the hashed device ID to
	    // get test ads on a physical device.
	    AdRequest adRequest = new AdRequest.Builder()
	        .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
	        .addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
	        .build();

	    // Start loading the ad in the background.
	    adView.loadAd(adRequest);			    
		
	    // Request for Interstitial Ad
	    interstitial.loadAd(adRequest); 	
	
		// Prepare an Interstitial Ad Listener
	    interstitial.setAdListener(new AdListener() {
	        public void onAdLoaded() {
	        	Random rand = new Random();
				int random = rand.nextInt(4);
				if (random == 1) {
					
					// Call displayInterstitial() function
					displayInterstitial();
				}
	        	
	        }
	  });
	    
	    // mengakses main layout pencarian
		editSearch 			= (EditText) findViewById(R.id.editSearch);
   	   	
		mVibrator 			= (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
		addListenerOnButton();
		
	}
	
	
	
	// Method cek Koneksi
	private void cekKoneksi() {
    	ConnectivityManager cm = (ConnectivityManager) getBaseContext().
                getSystemService(Context.CONNECTIVITY_SERVICE);
 
    	if((cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && (cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED
                || cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTING))
                || cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTING
                || cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {
			
		}else {
			Toast.makeText(getApplication(), "Koneksi internet mati, hidupkan internet anda untuk mengambil data awal.", Toast.LENGTH_SHORT).show();
		}
	}
	
	
	// add Listener Event
	public void addListenerOnButton() {
		//imagebutton
		btnHome = (Button) findViewById(R.id.btnHome);
		btnAbout = (Button) findViewById(R.id.btnAbout);
		btnShare = (Button) findViewById(R.id.btnShare);
		
		btnHome.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// intent pindah ke main
				Intent intent = new Intent(v.getContext(), MainActivity.class);
				startActivity(intent);
				finish();
				
			}
		});
		
		btnAbout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {

				// intent pindah ke about
				Intent intent = new Intent(v.getContext(), AboutActivity.class);
				startActivity(intent);
				finish();
				
			}
		});
		
		btnShare.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			}
		});
		
	}
	
	
	// Button jika tombol search diklik
	public void goClickedSearch(View v) {
		
		// save search text
		savePreferences("sPENCARIAN", editSearch.getText().toString());
		
		// intent pindah ke hasil pencarian
		Intent intent = new Intent(Pencarian.this, DaftarAlbumPencarian.class);
		startActivity(intent);
	}
	
	public void displayInterstitial() {
	    if (interstitial.isLoaded()) {
	      interstitial.show();
	    }
	}
	
	// Method Save Share Preferences
	private void savePreferences(String key, String value){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(key, value);
		editor.commit();
	}
		
	// ketika tombol back di tekan
	public void onBackPressed(){
		// intent pindah ke main
		Intent intent = new Intent(Pencarian.this, MainActivity.class);
		startActivity(intent);
		overridePendingTransition(R.anim.slide_out_right, R.anim.slide_no_animation);
		finish();
	}
	
}
