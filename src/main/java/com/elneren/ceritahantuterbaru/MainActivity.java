/*
 * Home screen of the app. onCreate saves the share text and both ad unit ids into default
 * SharedPreferences, where other screens read them. It then sets up a banner and an interstitial
 * ad, wires the buttons and checks connectivity. When online, LoadAllNote fetches page 1 from the
 * server, encrypts each item's body, inserts each item through DbAlbumHandler and stores the
 * totals in preferences. setJumlahTerbaru then shows the stored total on the "List New" label.
 * When offline, the screen hands over to InternetMatiActivity and finishes; most other click
 * handlers give click feedback, open another screen and finish this one.
 */
package com.elneren.ceritahantuterbaru;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity {

	JSONParser jsonParser = new JSONParser();
	
	/**
	 * Built by LoadAllNote.onPreExecute, which sets the message and makes it cancelable.
	 */
	ProgressDialog pDialog;
	
	/**
	 * This parser, not jsonParser above, performs the request in LoadAllNote.doInBackground.
	 */
	JSONParser jParser = new JSONParser();
	
	/**
	 * Keys of the server reply: success must be 1 and room holds an array whose objects carry
	 * every other key listed here.
	 */
	private static final String TAG_SUCCESS 				= "success";
	private static final String TAG_ROOM 					= "room";
	private static final String TAG_ID_ALBUM 				= "id_album";	
	private static final String TAG_NAMA					= "nama";	
	private static final String TAG_ISI						= "isi";
	private static final String TAG_GAMBAR					= "gambar";
	private static final String TAG_KATEGORI				= "kategori";
	private static final String TAG_TANGGAL 				= "tanggal";
	private static final String TAG_VIEW 					= "view";
	private static final String TAG_TOTAL_ALBUM				= "total_album";
	private static final String TAG_TOTAL_KATEGORI			= "total_kategori";

    /**
     * Queried with GET using kategori and page parameters built in doInBackground.
     */
    private static String url_all_products 	= "http://backend.example/ndroid-artikel-v3/module/home/ambil_data.php";
    
    /**
     * Written to preferences as sSHARE on every onCreate and read back by kirimShare as the text
     * sent to the chooser.
     */
    private static String sharingapps = "Instal Cerita Hantu Terbaru\n"+"http://play.google.com/store/apps/details?id=com.elneren.ceritahantuterbaru";
    /**
     * Saved as sADMOBBANNER and sADMOBINTER so other activities can build their own ads from
     * preferences.
     */
    private static String iklan_admobbanner = "YOUR_ADMOB_BANNER_UNIT_ID";
    private static String iklan_admobinter = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
   
    private Button btnHome;
    private Button btnAbout;
    private Button btnShare;
    TextView txtListNew;
    
    // array untuk data apk
	ArrayList<HashMap<String, String>> noteList;
	/**
	 * Written on the background thread with the last fetched array, replacing any earlier one.
	 */
	JSONArray room = null;
	Vibrator mVibrator;
	LinearLayout btnAlbum;
	/**
	 * Sent as the page parameter; nothing in this class changes it, so each fetch asks for page 1.
	 */
	int current_page 		= 1;
	Intent intent;
	
	/** The view to show the ad. */
	private AdView adView;

	/* Your ad unit id. Replace with your actual ad unit id. */
	private static final String AD_UNIT_ID = iklan_admobbanner;
	private InterstitialAd interstitial;
    
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		// Preferences are written first so later screens find these keys even if the fetch below
		// fails or the activity finishes early.
		savePreferences("sSHARE", sharingapps);
		
		savePreferences("sADMOBBANNER", iklan_admobbanner);
		savePreferences("sADMOBINTER", iklan_admobinter);
		
	    // Create an ad.
	    interstitial = new InterstitialAd(MainActivity.this);
	    interstitial.setAdUnitId("");
	
	
		
		// Create an ad.
	    adView = new AdView(this);
	    adView.setAdSize(AdSize.BANNER);
	    // AD_UNIT_ID is the same value as iklan_admobbanner, saved above as sADMOBBANNER.
	    adView.setAdUnitId(AD_UNIT_ID);

	    // Add the AdView to the view hierarchy. The view will have no size
	    // until the ad is loaded.
	    LinearLayout layout = (LinearLayout) findViewById(R.id.iklan);
	    // The banner is placed inside the R.id.iklan container of activity_main.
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
	        // nextInt(2) yields 0 or 1, so about half of the loads show the interstitial at once;
	        // displayInterstitial checks isLoaded again before showing.
	        public void onAdLoaded() {
	        	Random rand = new Random();
				int random = rand.nextInt(2);
				if (random == 1) {
					
					// Call displayInterstitial() function
					displayInterstitial();
				}
	        	
	        }
	});
		
	    // textview
 	   	txtListNew			= (TextView) findViewById(R.id.txtListNew);
 	   
		// akses layout
		btnAlbum 			= (LinearLayout) findViewById(R.id.btnAlbum);
    
		//suara pesan
		mVibrator 			= (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
		
		// Runs after setContentView because it looks up buttons; mVibrator is already set above,
		// which klik needs when a button is tapped.
		addListenerOnButton();
		new ImageLoader(getApplicationContext());
        
        // cek internet
        cekKoneksi();
        // Shows the total stored by an earlier fetch right away; LoadAllNote calls this again
        // after writing the new total.
        setJumlahTerbaru();
        
	}
	
	
	
	// Method to check Internet Connection
    private void cekKoneksi() {
    	// Online means the mobile network exists and is CONNECTED or CONNECTING, or Wi-Fi is
    	// CONNECTING or CONNECTED.
    	ConnectivityManager cm = (ConnectivityManager) getBaseContext().
                getSystemService(Context.CONNECTIVITY_SERVICE);
 
    	// Example: no mobile network (null) and Wi-Fi CONNECTED starts a fetch; mobile
    	// DISCONNECTED and Wi-Fi DISCONNECTED takes the else branch.
    	if((cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && (cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED
                || cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTING))
                || cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTING
                || cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {
    		
    		// Hashmap untuk ListView
    		noteList = new ArrayList<HashMap<String, String>>();
    		// Loading products in Background Thread
    		new LoadAllNote().execute();
    		
		}else {
			// Offline path: warn the user, then switch to InternetMatiActivity.
			Toast.makeText(getApplication(), "Koneksi internet anda mati, harap periksa jaringan.", Toast.LENGTH_SHORT).show();
			
			// ke menu internet
			Intent i = new Intent(this, InternetMatiActivity.class);
			startActivity(i);				
			// Finishing removes this screen from the back stack, so Back from InternetMatiActivity
			// does not return here.
			finish();
			
		}
	}
	
	/**
	 * The ad is shown only once it has finished loading; otherwise nothing happens.
	 */
	public void displayInterstitial() {
	    if (interstitial.isLoaded()) {
	      interstitial.show();
	    }
	}
	
	// add Listener Event
	public void addListenerOnButton() {
		
		//imagebutton
		btnHome = (Button) findViewById(R.id.btnHome);
		btnAbout = (Button) findViewById(R.id.btnAbout);
		btnShare = (Button) findViewById(R.id.btnShare);
		
		// Home click does nothing on this screen.
		btnHome.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}
		});
		
		btnAbout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Vibration and click sound come before navigation, then this activity finishes so
				// Back does not return to it.
				klik();				
				Intent intent = new Intent(v.getContext(), AboutActivity.class);
				startActivity(intent);				
				finish();
			}
		});
		
		btnShare.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Plays click feedback, then opens the share chooser; this screen stays open.
				klik();				
				kirimShare();
			}
		});
		
	}
	
	// Button gambar 1
	public void goClickedGambar1(View v) {
		// Gives click feedback, opens HomeOffline and finishes this screen.
		klik();		
		Intent intent = new Intent(v.getContext(), HomeOffline.class);
		startActivity(intent);				
		finish();
	}
	
	// Button gambar 2
	public void goClickedGambar2(View v) {
		klik();

		// Cek Koneksi
	    ConnectivityManager cm = (ConnectivityManager) getBaseContext().
	                getSystemService(Context.CONNECTIVITY_SERVICE);
	 
	    // Same online test as cekKoneksi; both branches open DaftarOffline and finish, so
	    // connectivity does not change where the user goes.
	    if((cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && (cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED
	                || cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTING))
	                || cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTING
	                || cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {
			
	    	// Intent
	    	Intent i = new Intent(v.getContext(), DaftarOffline.class);
			startActivity(i);
			finish();
	    	
	    }else{
	    	
	    	// Intent
	    	Intent i = new Intent(v.getContext(), DaftarOffline.class);
			startActivity(i);
			finish();
	    	
	    }	
		
	}
		
	// Button gambar 3
	public void goClickedGambar3(View v) {
		// Permintaan Izin Penyimpanan ketika suara tidak mau jalan
		Toast.makeText(getApplication(), "Jika anda tidak bisa memutar suara, silahkan aktifkan izin penyimpanan terlebih dahulu.", Toast.LENGTH_SHORT).show();
		
		// Opens this app's system details page so the user can grant storage permission; with no
		// finish() this screen stays underneath.
		Intent intent = new Intent();
		intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		// The "package" scheme with this app's package name is the URI form the details-settings
		// action reads.
		Uri uri = Uri.fromParts("package", getPackageName(), null);
		intent.setData(uri);
		startActivity(intent);
		
	}
				
	// Button gambar 4
	public void goClickedGambar4(View v) {
		klik();		
		Intent intent = new Intent(v.getContext(), AsistenActivity.class);
		startActivity(intent);				
		finish();
	}
	
	// Button gambar 5
	public void goClickedBookmark(View v) {
		klik();		
		Intent intent = new Intent(v.getContext(), DaftarBookmark.class);
		startActivity(intent);				
		finish();
	}
	
	// Button gambar 6
	public void goClickedAlbum(View v) {
		klik();		
		Intent intent = new Intent(v.getContext(), HomeKategori.class);
		startActivity(intent);				
		finish();
	}
	
	// Button gambar 7
	public void goClickedUpdate(View v) {
		klik();
		// Reruns the connectivity check, which recreates noteList and starts another LoadAllNote,
		// or leaves for InternetMatiActivity when offline.
		cekKoneksi();
	}
	
	// Button gambar 8
	public void goClickedSearch(View v) {
		klik();		
		Intent intent = new Intent(v.getContext(), Pencarian.class);
		startActivity(intent);		
		// Slides the search screen in from the right with no exit animation for this one.
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_no_animation);
		finish();
	}
	
	// Button gambar 9
	public void goClickedRequest(View v) {
		klik();		
		Intent intent = new Intent(v.getContext(), Request.class);
		startActivity(intent);				
		finish();		
	}
	
	// Button gambar 10
	public void goClickedOffline(View v) {
		klik();		
		// Cek Koneksi
	    ConnectivityManager cm = (ConnectivityManager) getBaseContext().
	                getSystemService(Context.CONNECTIVITY_SERVICE);
	 
	    // Same online test as goClickedGambar2; both branches open DaftarOffline and finish this
	    // screen.
	    if((cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && (cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED
	                || cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTING))
	                || cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTING
	                || cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {
			
	    	// Intent
	    	Intent i = new Intent(v.getContext(), DaftarOffline.class);
			startActivity(i);
			finish();
	    	
	    }else{
	    	
	    	// Intent
	    	Intent i = new Intent(v.getContext(), DaftarOffline.class);
			startActivity(i);
			finish();
	    	
	    }		
	}
		
	// Button gambar 11
	public void goClickedTerakhirDiputar(View v) {
		klik();		
		Intent intent = new Intent(v.getContext(), DaftarTerakhirPutar.class);
		startActivity(intent);				
		finish();
	}
		
	// Method cek preferences
	@SuppressWarnings("unused")
	private void cekTutorial() {
		// sTUTORIAL is empty until saved, so the tutorial shows unless the stored value is exactly
		// "tutup".
		SharedPreferences prefs2 = PreferenceManager
				.getDefaultSharedPreferences(MainActivity.this);
		String sTUTORIAL = prefs2.getString("sTUTORIAL", "");
		
		if (sTUTORIAL.equals("tutup")) {
			//jangan tampilkan apapun
		}else{
			bukaTutorial(); 
		}
	}
	
	
	// Method Button OK
	private void bukaTutorial() {
		// menampilkan layout form
 		LayoutInflater li = LayoutInflater.from(MainActivity.this);
 		// Inflated without a parent because the AlertDialog hosts the view.
 		View promptsView = li.inflate(R.layout.layout_tutorial1, null);
 		
 		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainActivity.this);
 		alertDialogBuilder.setView(promptsView);
  
 		// Looked up in the inflated dialog view, not in the activity layout, where these ids are
 		// searched by findViewById.
 		LinearLayout btnTutup 	= (LinearLayout) promptsView.findViewById(R.id.btnTutup);
 		LinearLayout btnTutupPaksa 	= (LinearLayout) promptsView.findViewById(R.id.btnTutupPaksa);
 		
 		// create alert dialog
 		final AlertDialog alert = alertDialogBuilder.create();				
 		// show it
 		alert.show();
  
 		// jika diklik tombol ok
 		btnTutup.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Closes without saving, so cekTutorial will show the tutorial again next time.
				alert.cancel();
			}
		});
 		
 		// jika diklik tombol tutup paksa
 		btnTutupPaksa.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				alert.cancel();
				// Saves "tutup" so cekTutorial skips the tutorial from now on.
				savePreferences("sTUTORIAL", "tutup");
			}
		});
	}
	
	// Method set jumlah terbaru
	private void setJumlahTerbaru() {
		SharedPreferences prefs2 = PreferenceManager
				.getDefaultSharedPreferences(MainActivity.this);
		// Before any fetch has saved a total the default is empty, so the label reads "List New
		// ()"; after one that stored "25" it reads "List New (25)".
		String totalAlbum = prefs2.getString("sTOTALALBUM", "");
		
		txtListNew.setText("List New ("+totalAlbum+")");
		
	}
	
	// Method Share Sosmed
	private void kirimShare() {
		SharedPreferences prefs3 = PreferenceManager
				.getDefaultSharedPreferences(MainActivity.this);
		// Falls back to an empty string if sSHARE was never saved.
		String sharing 			= prefs3.getString("sSHARE", "");
				
  	    Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
  	    shareIntent.setType("text/plain");
  	    shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
    	        "Subject Here");
  	    shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, sharing);
  	    // The chooser lets the user pick any app that accepts plain-text ACTION_SEND.
  	    startActivity(Intent.createChooser(shareIntent,
    	        "Share via"));
		
	}
	
	// Method Save Share Preferences
	private void savePreferences(String key, String value){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(key, value);
		// commit writes synchronously; it is also called from LoadAllNote's background thread.
		editor.commit();
	}
			
	private void klik() {
		// 100 ms vibration as tap feedback, before the sound.
		mVibrator.vibrate(100);
		MediaPlayer mPlayer2 = new MediaPlayer();
        try {
        	// Opens the packaged asset as a descriptor; the start offset and length select the
        	// sound's bytes within the shared file.
        	AssetFileDescriptor afd2 = getAssets().openFd("sound/button-on.mp3"); 
			mPlayer2.setDataSource(afd2.getFileDescriptor(), afd2.getStartOffset(), afd2.getLength());
			// The player keeps its own reference after setDataSource, so the asset descriptor is
			// closed right away.
			afd2.close();
			mPlayer2.prepare();
			mPlayer2.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				public void onCompletion(MediaPlayer mp) {
					// Each click makes a new player, released here when its sound ends.
					mp.release();
				}
			});
			mPlayer2.start();
		} catch (Exception e) {
			e.printStackTrace();
		}            
	}
			
			
	/**
	 * Background Async Task to Load all note by making HTTP Request
	 * */
	class LoadAllNote extends AsyncTask<String, String, String> {

		/**
		  * Before starting background thread prepare the Progress Dialog
		  * */
		 @Override
		 protected void onPreExecute() {
		     super.onPreExecute();
		     // Built on the main thread before doInBackground starts.
		     pDialog = new ProgressDialog(MainActivity.this);
		     pDialog.setMessage("Sedang mengambil data...");
		     pDialog.setIndeterminate(false);
		     pDialog.setCancelable(true);

		 }

		 /**
		  * getting All products from url
		  * */
		 protected String doInBackground(String... args) {
		     // Building Parameters
		     List<NameValuePair> params = new ArrayList<NameValuePair>();
		     // Example query for the first fetch: kategori=ceritahantuterbaru4342 and page=1.
		     params.add(new BasicNameValuePair("kategori", "ceritahantuterbaru4342"));
		     params.add(new BasicNameValuePair("page", ""+ current_page));
		    
		     // getting JSON string from URL
		     JSONObject json = jParser.makeHttpRequest(url_all_products, "GET", params);

		     // Check your log cat for JSON reponse
		     Log.d("All Notes: ", json.toString());

		     // JSON parsing in the try block; the request itself happens above it.
		     try {
		         // Checking for SUCCESS TAG
		         int success = json.getInt(TAG_SUCCESS);

		         // Any other success value leaves the method without touching the database or
		         // preferences.
		         if (success == 1) {
		             // products found
		             // Getting Array of Products
		             room = json.getJSONArray(TAG_ROOM);

		             // looping through All Products
		             for (int i = 0; i < room.length(); i++) {
		                 // Each array element is one item; each key listed below must be present
		                 // or getString throws JSONException.
		                 JSONObject c = room.getJSONObject(i);
		            
		                 // Storing each json item in variable
		                 String id_album 		= c.getString(TAG_ID_ALBUM);
		                 String nama 			= c.getString(TAG_NAMA);
		                 String gambar 			= c.getString(TAG_GAMBAR);
		                 String kategori 		= c.getString(TAG_KATEGORI);
		                 String isi 			= c.getString(TAG_ISI);                 
		                 String tanggal 		= c.getString(TAG_TANGGAL);
		                 String view 			= c.getString(TAG_VIEW);
		                 String total_album 	= c.getString(TAG_TOTAL_ALBUM);
		                 String total_kategori 	= c.getString(TAG_TOTAL_KATEGORI);
		                
		                 // membuat hashmap baru
		                 HashMap<String, String> map = new HashMap<String, String>();		                 
		                 
		                // Saved once per item, so the last item's totals win; with three items,
		                // the third item's values stay stored.
		                savePreferences("sTOTALALBUM", total_album);
		                savePreferences("sTOTALKATEGORI", total_kategori);
		                                 
		                 
		                 	// ambil control encryption enkripsi dan kasih default default
			    			Encryption c2 = Encryption.getDefault("YOUR_ENCRYPTION_KEY", "Salt", new byte[16]);
			    			// tentukan data yang akan di enkripsi
			    			String dataenkripsi = c2.encryptOrNull(isi);
		                 
		                 // menambah db insert
		                 DbAlbumHandler db_handler = new DbAlbumHandler(MainActivity.this);
		               		                 		
		                 // The stored body is the encrypted text, not the raw isi; a new
		                 // DbAlbumHandler is made for each item.
		                 db_handler.insertUserDetails(id_album, nama, dataenkripsi, kategori, view, tanggal, gambar);
		                 
		                 // adding HashList to ArrayList
		                 noteList.add(map);

		             }
		         }
		         
		         
		     } catch (JSONException e) {
		         // A JSON error stops the loop at that item; items already inserted and totals
		         // already saved stay in place.
		         e.printStackTrace();
		     }

		     // The result is unused; onPostExecute reads preferences instead.
		     return null;
		 }

		 /**
		  * After completing background task update the latest total
		  * **/
		 protected void onPostExecute(String result) {
		    // updating UI from Background Thread
		     runOnUiThread(new Runnable() {
		         public void run() {   
		           
		        	// onPostExecute already runs on the main thread, so the Runnable runs at once;
		        	// it rereads sTOTALALBUM saved during the fetch.
		        	setJumlahTerbaru();
										 
		         }
		     });

		 }

	}

			
	
}
