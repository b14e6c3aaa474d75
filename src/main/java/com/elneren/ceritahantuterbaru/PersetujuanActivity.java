/*
 * Confirmation screen shown before playing a story. onCreate builds the ads from the sADMOBBANNER
 * preference saved by MainActivity. It then reads the chosen item's details from default
 * preferences, shows its picture through ImageLoader and its title in songName. Two buttons lead
 * on: Setuju opens SoundMp3Activity and Back returns to MainActivity; each first calls stop() and
 * klik(), then finishes this screen.
 */
package com.elneren.ceritahantuterbaru;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

@SuppressLint("CommitPrefEdits")
public class PersetujuanActivity extends Activity {
			
	String sidalbum;
	String sjudul;	
	String namaFiles;	
	private ImageView foto;
	String sfoto;
	Vibrator mVibrator;
	public TextView songName;
	MediaPlayer mPlayer;
	String namaFile;
	String stanggal;
	String skategori;
	String server;
	String file2;
	
	private Button btnSetuju;
	private Button btnBack;


	/** The view to show the ad. */
	private AdView adView;

	private InterstitialAd interstitial;
	
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.layout_persetujuan);
		
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PersetujuanActivity.this);
		
		// Both fall back to empty strings if MainActivity has not yet saved them.
		String sADMOBBANNER = prefs.getString("sADMOBBANNER", "");
		String sADMOBINTER = prefs.getString("sADMOBINTER", "");
		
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
	        // Unlike MainActivity's listener, this one never calls displayInterstitial, so a
	        // loaded interstitial is not shown here.
	        public void onAdLoaded() {
	        	Random rand = new Random();
				rand.nextInt(3);
	        }
	  });	    

	    
		
		// mengakses main layout persetujuan
	    sidalbum 			= prefs.getString("sIDALBUM", "");
		sjudul 				= prefs.getString("sJUDUL", "");
		file2 				= prefs.getString("sFILE", "");
		server 				= prefs.getString("sSERVER", "");
		skategori 			= prefs.getString("sKATEGORI", "");
		sfoto 				= prefs.getString("sFOTO", "");
		stanggal 			= prefs.getString("sTANGGAL", "");
		
		foto 				= (ImageView) findViewById(R.id.foto);
					
		// Placeholder drawable that DisplayImage receives along with the picture URL and target
		// view.
		int loader = R.drawable.icon;
		
		/* Display image usages */
		ImageLoader imgLoader = new ImageLoader(getApplicationContext());    
        imgLoader.DisplayImage(sfoto, loader, foto);
        
        songName 			= (TextView) this.findViewById(R.id.songName);
		// The title fills songName; with no stored title it is empty.
		songName.setText(sjudul);
        
        // Vibrate
  	   	mVibrator 			= (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
 	    // Runs after mVibrator is set, since the button handlers call klik.
 	    addListenerOnButton();
	}
	
	public void displayInterstitial() {
	    if (interstitial.isLoaded()) {
	      interstitial.show();
	    }
	}
	
		
	// add Listener Event
	public void addListenerOnButton() {
		btnBack 			= (Button) findViewById(R.id.btnBack);
		btnSetuju 			= (Button) findViewById(R.id.btnSetuju);
		
		btnBack.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Stops any playback first, then gives click feedback before leaving for
				// MainActivity.
				stop();
				klik();
				
				// intent pindah ke menu utama
				Intent intent = new Intent(v.getContext(), MainActivity.class);
				startActivity(intent);
				finish();
			}
		});
		
		btnSetuju.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Same order as Back: stop, feedback, then open SoundMp3Activity and finish this
				// screen.
				stop();
				klik();
				
				// intent pindah ke pemutar suara
				Intent intent = new Intent(v.getContext(), SoundMp3Activity.class);
				startActivity(intent);
				finish();
				
			}
		});
		
		
	}
	
	//ketika tombol back ditekan
	public void onBackPressed(){
		// The system Back key goes to MainActivity without click feedback and finishes this
		// screen.
		Intent intent = new Intent(PersetujuanActivity.this, MainActivity.class);
		startActivity(intent);
		finish();
	}
	
	
	private void klik() {
		// 100 ms vibration, then the click sound from the app's assets.
		mVibrator.vibrate(100);
		MediaPlayer mPlayer2 = new MediaPlayer();
        try {
        	// Offset and length select the sound's bytes inside the packaged asset file.
        	AssetFileDescriptor afd2 = getAssets().openFd("sound/button-on.mp3"); 
			mPlayer2.setDataSource(afd2.getFileDescriptor(), afd2.getStartOffset(), afd2.getLength());
			afd2.close();
			mPlayer2.prepare();
			mPlayer2.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				public void onCompletion(MediaPlayer mp) {
					// Each click creates its own player, released here when the sound ends.
					mp.release();
				}
			});
			mPlayer2.start();
		} catch (Exception e) {
			// Failures are only printed; navigation still goes ahead.
			e.printStackTrace();
		}            
	}
	
	// Method stop MediaPlayer
	private void stop() {
		// The null and isPlaying checks mean stop is called only on a player that exists and is
		// playing.
		if (mPlayer != null && mPlayer.isPlaying()) {
			mPlayer.stop();
		}
	}
	
	
}
