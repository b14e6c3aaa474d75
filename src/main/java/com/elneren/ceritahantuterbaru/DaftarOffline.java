/*
 * Lists album rows read through DbAlbumHandler, a page at a time in lv_countries, plus a short
 * list from Get3UsersRandom in lv_random, under a banner ad and an interstitial that appears at
 * random. onCreate builds both lists, and the paging handlers change noHalaman and rebuild the
 * main list's adapter. For main-list rows, ImageLoaderTask downloads each row's gambar_path into
 * the cache directory while a network is up, then writes the local file path back into that row's
 * map. Tapping a row copies its visible fields into the default SharedPreferences and starts the
 * next screen, which gets the selection only through those keys, since the intents carry no
 * extras.
 */
package com.elneren.ceritahantuterbaru;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class DaftarOffline extends Activity {
	
	static final String namaFolder = "/.Temp/";
	static final String folder_internal = "/sdcard" + namaFolder;
	
    LinearLayout btnBack;
    
    String sid;
    String sid2;
    String sNama2;
    String sjudul2;
    String sisi;
    String sidalbum;
    
    EditText editSearch;
    private ImageView foto2;
    
    private AdView adView;
    private InterstitialAd interstitial;
    Vibrator mVibrator;
    
    /**
     * Page number passed to AmbilDaftarOffline. It starts at 1, goClickedLoadBack never lowers it
     * below 1, and goClickedLoadMore never raises it past the page count derived from sTOTALALBUM.
     */
    int noHalaman=1;
    
    ListView mListView;
    ListView mListViewRandom;
    
    /**
     * Stored under sSERVER with every selection, so the screen opened next can read this base URL
     * from preferences.
     */
    static final String server = "http://files.example/download/file-sound/";
    static final String type_file = "";
    
    TextView txtHalaman;
    private ProgressDialog mProgressDialog;
    
    private static final int PERMISSION_REQUEST_CODE = 1;
    private Context mContext;
    
    public static final int DIALOG_DOWNLOAD_PROGRESS = 0;
    String namaFile;
    
    @SuppressWarnings("deprecation")
	@Override
    public void onCreate(Bundle savedInstanceState) {                 
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_daftar_offline);

        SharedPreferences privPrefs = PreferenceManager.getDefaultSharedPreferences(DaftarOffline.this);       
    	// The banner unit id is read from the sADMOBBANNER preference rather than fixed in code.
    	String sADMOBID = privPrefs.getString("sADMOBBANNER", "");
    	
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("");

        // Create an ad.
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        
        adView.setAdUnitId(sADMOBID);

        // Add the AdView to the view hierarchy. The view will have no size
        // until the ad is loaded.
        LinearLayout layout = (LinearLayout) findViewById(R.id.iklan);
        // The banner is inserted at runtime into the iklan container rather than declared in the
        // layout.
        layout.addView(adView);
        
        AdRequest adRequest = new AdRequest.Builder()
        		.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB") // My Device
        		.addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE") // An example device ID
			    .build();

	    	
        // Start loading the ad in the background.
        adView.loadAd(adRequest);
        interstitial.loadAd(adRequest);
        
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Random random = new Random(); // Determine whether the full-screen ad is shown
                // nextInt(4) returns 0 to 3 with equal odds, so about one load in four (25%)
                // reaches displayInterstitial, which still checks isLoaded before showing.
                int nextInt = random.nextInt(4); // a number between 0 and 3
                if(nextInt == 1) { // randomly choose to display an ad or not
                    displayInterstitial();
                }
            }
        });
        
        btnBack = (LinearLayout) findViewById(R.id.btnBack); 
        txtHalaman = (TextView) findViewById(R.id.txtHalaman);
        editSearch = (EditText) findViewById(R.id.editSearch);        
        mVibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        addListenerOnButton();
        
        // bukaDatabase runs before mListView is assigned below. This works because ImageLoaderTask
        // reads mListView only in onPostExecute, which runs on the main thread after onCreate has
        // returned.
        bukaDatabase();
        
        bukaDatabaseRandom();

        // This is the same ListView that bukaDatabase and bukaDatabaseLoadMore bind; they only
        // replace its adapter, so this click listener stays in effect on every page.
        mListView = (ListView) findViewById(R.id.lv_countries);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
     		@Override
     		public void onItemClick(AdapterView<?> arg0, View view, int arg2,
     		long arg3) {
     		// The row's values are read back from the bound TextViews, including txtID and gambar,
     		// rather than from the adapter's map.
     		TextView txtIDs = (TextView) view.findViewById(R.id.txtID);
     		String sID = txtIDs.getText().toString();
     		sid = sID;
     		
     		TextView txtJuduls = (TextView) view.findViewById(R.id.txtJudul);     		
     		String sJudul = txtJuduls.getText().toString();
     		
     		TextView txtFotos = (TextView) view.findViewById(R.id.gambar);
     		String sFoto = txtFotos.getText().toString();
     		
     	    TextView txtIsis = (TextView) view.findViewById(R.id.txtIsi);	
     	    String sIsi = txtIsis.getText().toString();
     	    sisi = sIsi;
     	    
     	    TextView txtKategoris = (TextView) view.findViewById(R.id.txtKeterangan);	
     	    String sKategori = txtKategoris.getText().toString();
 	    	
     	    TextView txtViews = (TextView) view.findViewById(R.id.txtView);               
     	    String sView = txtViews.getText().toString();
     	    
     	    TextView txtTgls = (TextView) view.findViewById(R.id.txtTgl);
     	    String sTgl = txtTgls.getText().toString();
     	    
     		// Each savePreferences call commits on its own, so all eight keys are on disk before
     		// the next activity starts and reads them.
     		savePreferences("sIDALBUM", sid);
     		savePreferences("sSERVER", server);
     		savePreferences("sJUDUL", sJudul);
     		savePreferences("sFOTO", sFoto);
     		savePreferences("sISI", sisi);
     		savePreferences("sKATEGORI", sKategori);
     		savePreferences("sTANGGAL", sTgl);
     		savePreferences("sVIEW", sView);         		
     
             Intent in = new Intent(DaftarOffline.this, PersetujuanActivity.class);
             DaftarOffline.this.startActivity(in);
             // slide_in_up animates the incoming screen, and slide_no_animation is applied to this
             // one as it leaves.
             overridePendingTransition(R.anim.slide_in_up, R.anim.slide_no_animation);         
         }

        }); 
        
	}
    
    private void cekKoneksi() {
    	// Check ketersediaan koneksi internet
        ConnectivityManager cm = (ConnectivityManager) getBaseContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        
        // A network counts as available when mobile data is connected or connecting, or wifi is
        // connecting or connected. The mobile entry is null-checked before its state is read. Only
        // the unavailable case has an effect, a toast.
        if ((cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && (cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED || cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTING)) || cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTING || cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {
        	 
        } else {        	
        	Toast.makeText(getApplication(), "Koneksi internet mati, hidupkan internet anda untuk mengambil data awal.", Toast.LENGTH_SHORT).show();
        }    	
    }
    
    private Button btnHome;
    private Button btnAbout;
    private Button btnShare;
    
    public void addListenerOnButton() {
 
		btnHome = (Button) findViewById(R.id.btnHome);
		btnAbout = (Button) findViewById(R.id.btnAbout);
		btnShare = (Button) findViewById(R.id.btnShare);
		
		btnHome.setOnClickListener(new View.OnClickListener() {
 
			@Override
		    public void onClick(View arg0) {
                Intent o = new Intent(arg0.getContext(), MainActivity.class);
				startActivity(o);
		        
		        // Finishing right after the start takes this screen off the back stack, so Back
		        // from the new screen does not return here.
		        finish();
		    }			
 
		});
		
		btnAbout.setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View arg0) {
				Intent o = new Intent(arg0.getContext(), AboutActivity.class);
				startActivity(o);
		        
		        finish();
		    }			
 
		});
		
		btnShare.setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View arg0) {
		    }			
 
		});
	}
    
    public void goClickedLoadMore(View v) {        
        
        SharedPreferences privPrefs = PreferenceManager.getDefaultSharedPreferences(DaftarOffline.this);       
		String sTotalAlbum = privPrefs.getString("sTOTALALBUM", "");
		// Worked example: sTOTALALBUM "15" gives 15 / 7.0 = 2.14, and ceil makes that 3 pages.
		// Dividing by 7.0 keeps the fraction, so a partial last page still counts. The stored
		// value must parse as an integer, or Integer.valueOf throws.
		int sHal = (int)Math.ceil(Integer.valueOf(sTotalAlbum) / 7.0);
		
		int sNoHal = noHalaman;
		
		  // With 3 pages, clicks from page 1 move to 2 and then 3. On page 3 the toast reports no
		  // more pages and noHalaman stays at 3.
		  if (sNoHal < sHal) {
			  
			  sNoHal++;
			  // noHalaman must be updated before bukaDatabaseLoadMore, because that method reads
			  // the field to choose which page to load.
			  noHalaman = sNoHal;
			  
			  bukaDatabaseLoadMore();

			  
			  txtHalaman.setText(" Page: "+noHalaman+"/"+sHal);
		  }
		  else {
			  Toast.makeText(getApplication(), "Halaman habis", Toast.LENGTH_SHORT).show();
		  }
        
        
               
	}
    
    public void goClickedSearch(View v) {        
    	
    	// The query is handed over through the sPENCARIAN preference. Empty text is stored as it
    	// is, and the search screen opens regardless.
    	savePreferences("sPENCARIAN", editSearch.getText().toString());
    	
    	startActivity(new Intent(this, DaftarAlbumPencarian.class));
        
        finish();
          
	}
    
    public void goClickedLoadBack(View v) {        
        
		int sNoHal = noHalaman;
		
		  // Page 1 is the floor: tapping back there only shows a toast.
		  if (sNoHal==1) {
			  Toast.makeText(getApplication(), "Halaman awal", Toast.LENGTH_SHORT).show();

		  }
		  else {
			  sNoHal-=1;
			  noHalaman = sNoHal;
			  
			  bukaDatabaseLoadMore();

			  
			  // Unlike goClickedLoadMore, this label shows only the current page, without the
			  // total.
			  txtHalaman.setText("Page: "+noHalaman);
		  }
		  		
		
        
               
	}
    
    /**
     * Handles one row per task: doInBackground fetches and re-encodes the image off the main
     * thread, and onPostExecute writes the result into the row map on the main thread.
     */
    private class ImageLoaderTask extends AsyncTask<HashMap<String, Object>, Void, HashMap<String, Object>> {     
   	    protected HashMap<String, Object> doInBackground(HashMap<String, Object>... params) {
   	    	// params[0] is the adapter's own row map, so the same object can be returned as
   	    	// "baris" and changed later.
   	    	String imagePath = (String) params[0].get("gambar_path");

   	    	int position = (Integer) params[0].get("position");
   	    	
   	    	try {
	    		HttpURLConnection urlConnection = (HttpURLConnection) new URL(imagePath).openConnection();
	    	    urlConnection.connect();  
	    	    FileOutputStream fileOutputStream = null;
	    	    InputStream inputStream = urlConnection.getInputStream();
	    	
	    	    // download the image and store it as a PNG in the cache dir
	    	    Bitmap imgTemp = BitmapFactory.decodeStream(inputStream);
	    	    inputStream.close();
	    	    // The file name follows the row's id, so a row on another page gets its own cache file.
	    	    File image = new File(getBaseContext().getCacheDir().getPath()+"/wpta_"+params[0].get("id")+".png");

	    	    fileOutputStream = new FileOutputStream(image);
	    	    // PNG is lossless, so the quality argument of 100 has no effect. If decodeStream
	    	    // returns null for a response that is not an image, compress throws; the catch
	    	    // below logs it and the task yields null.
	    	    imgTemp.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
	    	    fileOutputStream.flush();
	    	    fileOutputStream.close();	    	        	
	    	    urlConnection.disconnect();
   	    		
   	    		HashMap<String, Object> hmap = new HashMap<String, Object>();  
   	    		hmap.put("gambar", image.getPath());  
   	    		hmap.put("position", position);  
   	    		hmap.put("baris", params[0]);
	    		
   		    		return hmap; 
    			} catch (Exception e) {
   	    	    e.printStackTrace();  
   	    	} 
   	    	  
   	    	// Any failure ends here, and onPostExecute then leaves the row untouched, keeping its
   	    	// stored "gambar" value.
   	    	return null;   
   	    	   
   	     }
   	   
   	    
   	    protected void onPostExecute(HashMap<String, Object> result) 
   	    {         
   	    	if (result == null) {
   	    		return;
   	    	}
   	    	String imagePath = (String) result.get("gambar");

   	    	// The task updates the row it was started for, even if mListView shows another page by
   	    	// now.
   	    	SimpleAdapter adapter = (SimpleAdapter) mListView.getAdapter();             
   	    	@SuppressWarnings("unchecked")
   	    	HashMap<String, Object> objData = (HashMap<String, Object>) result.get("baris");
   	    	// "gambar" is the key bound to thumbImage. SimpleAdapter treats a non-numeric string
   	    	// as an image URI, so the cache file path shows as the thumbnail once
   	    	// notifyDataSetChanged rebinds the rows.
   	    	objData.put("gambar", imagePath);
   	    	adapter.notifyDataSetChanged();             
   	    
   	    }
	}
    
  private void bukaDatabase() { 
	  DbAlbumHandler db = new DbAlbumHandler(this);

	  // AmbilDaftarOffline receives the page number, and the list it returns becomes the adapter's
	  // backing data.
	  ArrayList<HashMap<String, String>> userList =  db.AmbilDaftarOffline(noHalaman);
	  ListView lv = (ListView) findViewById(R.id.lv_countries);

	  // Keys and view ids pair by index: "gambar" to thumbImage, "id" to txtID, on through
	  // "gambar_path" to gambar and "tanggal" to txtTgl. A new column needs an entry at the same
	  // index in both arrays.
	  SimpleAdapter adapter = new SimpleAdapter(
	  	            getBaseContext(), userList , R.layout.lv_bookmark,                          
	  	     new String[] { "gambar","id", "idalbum", "name", "isi","kategori", "view", "gambar_path", "tanggal" }, 
	  	     new int[] { R.id.thumbImage,R.id.txtID, R.id.txtIDAlbum, R.id.txtJudul, R.id.txtIsi,R.id.txtKeterangan,R.id.txtView,R.id.gambar,R.id.txtTgl}); 
	  	        
	  	 lv.setAdapter(adapter);
	  	 for(int i=0;i<adapter.getCount();i++)
	  	 {
	  	      // getItem returns the map held in userList, so the puts below change the adapter's
	  	      // own data. The cast to Object values works at run time because generics are erased,
	  	      // which lets an Integer position sit in a map declared for Strings.
	  	      @SuppressWarnings("unchecked")
	  	      HashMap<String, Object> data = (HashMap<String, Object>) adapter.getItem(i);

	  	      String imagePath = (String) data.get("gambar_path");
	  	   
	  	      data.put("gambar_path", imagePath);  
	  	      
	  	      // ImageLoaderTask hands this map back with its result, so the download lands in this row.
	  	      data.put("position", i);
	  	      
	  	      // Connectivity is checked once per row. With no network, no task starts and every
	  	      // row keeps its stored "gambar" value.
	  	      ConnectivityManager cm = (ConnectivityManager) getBaseContext().getSystemService(Context.CONNECTIVITY_SERVICE);
	  	      if ((cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && (cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED || cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTING)) || cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTING || cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {
	  	      	// Each row gets its own AsyncTask, holding a reference to this row's map.
	  	      	new ImageLoaderTask().execute(data);
	  	      }
	  	 }
	  	
	  	      
	}
  
  /**
   * Rebuilds the lv_countries adapter for the current noHalaman, with the same key-to-view mapping
   * and thumbnail downloads as bukaDatabase. The ListView and its click listener are reused.
   */
  private void bukaDatabaseLoadMore() { 
	  DbAlbumHandler db = new DbAlbumHandler(this);
	  
	  ArrayList<HashMap<String, String>> userList =  db.AmbilDaftarOffline(noHalaman);

	  ListView lv = (ListView) findViewById(R.id.lv_countries);

	  SimpleAdapter adapter = new SimpleAdapter(
	  	            getBaseContext(), userList , R.layout.lv_bookmark,                          
	  	     new String[] { "gambar","id", "idalbum", "name", "isi","kategori", "view", "gambar_path", "tanggal" }, 
	  	     new int[] { R.id.thumbImage,R.id.txtID, R.id.txtIDAlbum, R.id.txtJudul, R.id.txtIsi,R.id.txtKeterangan,R.id.txtView,R.id.gambar,R.id.txtTgl}); 
	  	        
	  	 lv.setAdapter(adapter);
	  	 for(int i=0;i<adapter.getCount();i++)
	  	 {
	  	      @SuppressWarnings("unchecked")
	  	      HashMap<String, Object> data = (HashMap<String, Object>) adapter.getItem(i);

	  	      String imagePath = (String) data.get("gambar_path");
	  	   
	  	      data.put("gambar_path", imagePath);  
	  	      
	  	      data.put("position", i);
	  	      
	  	      ConnectivityManager cm = (ConnectivityManager) getBaseContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		  	     
		  	        // only load thumbnails while a connection is available
		  	        if ((cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && (cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED || cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTING)) || cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTING || cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {
		  	        	new ImageLoaderTask().execute(data);
		  	        }
		  	      
	  	      
	  	 }
	  	
	  	      
	}
  
  /**
   * Fills lv_random from Get3UsersRandom with the same row layout and mapping but starts no
   * downloads, so these rows show only their stored "gambar" value.
   */
  private void bukaDatabaseRandom() { 
	  DbAlbumHandler db = new DbAlbumHandler(this);

	  ArrayList<HashMap<String, String>> userList =  db.Get3UsersRandom();
	  ListView lv = (ListView) findViewById(R.id.lv_random);

	  SimpleAdapter adapter = new SimpleAdapter(
	  	            getBaseContext(), userList , R.layout.lv_bookmark,                          
	  	     new String[] { "gambar","id", "idalbum", "name", "isi","kategori", "view", "gambar_path", "tanggal" }, 
	  	     new int[] { R.id.thumbImage,R.id.txtID, R.id.txtIDAlbum, R.id.txtJudul, R.id.txtIsi,R.id.txtKeterangan,R.id.txtView,R.id.gambar,R.id.txtTgl}); 
	  	        
	  	 lv.setAdapter(adapter);
	  	 for(int i=0;i<adapter.getCount();i++)
	  	 {
	  	      @SuppressWarnings("unchecked")
	  	      HashMap<String, Object> data = (HashMap<String, Object>) adapter.getItem(i);

	  	      String imagePath = (String) data.get("gambar_path");
	  	   
	  	      data.put("gambar_path", imagePath);  
			  	        
	  	      data.put("position", i);
	  	      
	  	      
	  	 }
	  	
	  // The click listener for this list is attached here rather than in onCreate, so it exists
	  // only once this method has run.
	  mListViewRandom = (ListView) findViewById(R.id.lv_random);
      mListViewRandom.setOnItemClickListener(new AdapterView.OnItemClickListener() {
   		@Override
   		public void onItemClick(AdapterView<?> arg0, View view, int arg2,
   		long arg3) {
   	    TextView txtIDs = (TextView) view.findViewById(R.id.txtID);
   	    String sID = txtIDs.getText().toString();
   	    sid = sID;
   		
   		TextView txtJuduls = (TextView) view.findViewById(R.id.txtJudul);     		
   		String sJudul = txtJuduls.getText().toString();
   		
   		TextView txtFotos = (TextView) view.findViewById(R.id.gambar);
   		String sFoto = txtFotos.getText().toString();
   		
   	    TextView txtIsis = (TextView) view.findViewById(R.id.txtIsi);	
   	    String sIsi = txtIsis.getText().toString();
   	    sisi = sIsi;
   	    
   	    TextView txtKategoris = (TextView) view.findViewById(R.id.txtKeterangan);	
   	    String sKategori = txtKategoris.getText().toString();
   	    
   		// Only these keys are written here, so "sTANGGAL" and "sVIEW" keep whatever an earlier
   		// selection stored.
   		savePreferences("sIDALBUM", sid);
   		savePreferences("sSERVER", server);
   		savePreferences("sJUDUL", sJudul);
   		savePreferences("sFOTO", sFoto);
   		savePreferences("sISI", sisi);
   		savePreferences("sKATEGORI", sKategori);

           // Opens SoundMp3Activity directly with the default transition, whereas the main list
           // goes to PersetujuanActivity with a slide.
           Intent in = new Intent(DaftarOffline.this, SoundMp3Activity.class);
           DaftarOffline.this.startActivity(in);
       }

      }); 
	  	      
	}
  
  /**
   * Copies the current selection from preferences into the offline list through
   * TambahDaftarOffline. A key never written falls back to the default given to getString, and no
   * code here sets sFILE.
   */
  private void tambahDaftarOffline() {
	  SharedPreferences privPrefs = PreferenceManager.getDefaultSharedPreferences(DaftarOffline.this);       
		String idalbum = privPrefs.getString("sIDALBUM", "");
		String judul = privPrefs.getString("sJUDUL", "");
		String file = privPrefs.getString("sFILE", "");
		String keterangan = privPrefs.getString("sKATEGORI", "");
		String gambar_path = privPrefs.getString("sFOTO", "");
		String views = privPrefs.getString("sVIEW", "");
		String tanggal = privPrefs.getString("sTANGGAL", "");
		
		DbAlbumHandler db = new DbAlbumHandler(this);							
		// Arguments are passed as id, title, file, category, views, date and image path, which is
		// not the order the keys are read above.
		db.TambahDaftarOffline(idalbum, judul, file, keterangan, views, tanggal, gambar_path);
  }
  
  public void displayInterstitial() {
	  // Nothing is shown while the ad is still loading, so calls made before onAdLoaded do
	  // nothing.
	  if (interstitial.isLoaded()) {
      interstitial.show();
	  }
  }
  
  private void savePreferences(String key, String value){
	     SharedPreferences privPrefs = PreferenceManager.getDefaultSharedPreferences(DaftarOffline.this);
	     SharedPreferences.Editor edit = privPrefs.edit();
	     edit.putString(key,value);
	     // commit() writes synchronously on the calling thread, so a value saved here can be read
	     // as soon as this method returns.
	     edit.commit();
  }
  
  @Override

  public void onBackPressed() {  
  	// Back always opens MainActivity and finishes this screen, instead of returning to whatever
  	// screen started it.
  	startActivity(new Intent(this, MainActivity.class));
      
      finish();
  } 
  
  private void startDownload() {           
      
  }
  
}
