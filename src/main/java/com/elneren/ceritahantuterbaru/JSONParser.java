/*
 * Sends one HTTP request with form-encoded parameters and parses the response body as a JSON
 * object. Any exception along the way, whether from the network, the HTTP status or parsing, ends
 * in an empty JSONObject instead of an error reaching the caller.
 */
package com.elneren.ceritahantuterbaru;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

public class JSONParser {

	// Method kirim permintaan: GET membawa params di query string, POST di body form
	public JSONObject makeHttpRequest(String url, String method, List<NameValuePair> params) {
		try {
			StringBuilder query = new StringBuilder();
			for (NameValuePair param : params) {
				if (query.length() > 0) {
					query.append('&');
				}
				// Names and values are URL-encoded and joined with &. For example, nama = "a b"
				// and page = 2 give nama=a+b&page=2.
				query.append(URLEncoder.encode(param.getName(), "UTF-8")).append('=')
						.append(URLEncoder.encode(param.getValue(), "UTF-8"));
			}
			// Only the exact string POST sends a body. Any other method gets the query appended to
			// the url, even when params is empty.
			boolean post = method.equals("POST");
			if (!post) {
				url += "?" + query;
			}
			HttpURLConnection koneksi = (HttpURLConnection) new URL(url).openConnection();
			koneksi.setRequestMethod(method);
			if (post) {
				koneksi.setDoOutput(true);
				koneksi.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream os = koneksi.getOutputStream();
				os.write(query.toString().getBytes("UTF-8"));
				os.close();
			}
			// For a status of 400 or above, getInputStream throws, which lands in the catch.
			InputStream is = koneksi.getInputStream();
			ByteArrayOutputStream isi = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = is.read(buffer)) != -1;) {
				isi.write(buffer, 0, n);
			}
			is.close();
			return new JSONObject(isi.toString("UTF-8"));
		} catch (Exception e) {
			// gagal mengambil data: objek kosong, tanpa "success"
			e.printStackTrace();
			return new JSONObject();
		}
	}
}
