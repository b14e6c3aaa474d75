/*
 * Turns text into Base64 AES ciphertext and back. The key is derived once in getDefault and the IV
 * is fixed for each instance. Both directions build a fresh Cipher on every call, so one instance
 * can serve any number of calls; any failure returns null instead of throwing.
 */
package com.elneren.ceritahantuterbaru;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

// AES/CBC dengan kunci dari key dan salt (PBKDF2); hasil enkripsi berupa teks Base64
public class Encryption {

	private final SecretKeySpec kunci;
	private final IvParameterSpec iv;

	private Encryption(SecretKeySpec kunci, IvParameterSpec iv) {
		this.kunci = kunci;
		this.iv = iv;
	}

	public static Encryption getDefault(String key, String salt, byte[] iv) {
		try {
			// PBKDF2 with HMAC-SHA1, 1000 iterations and a 128-bit output gives the 16-byte AES
			// key. getDefault returns null when derivation fails.
			PBEKeySpec spec = new PBEKeySpec(key.toCharArray(), salt.getBytes("UTF-8"), 1000, 128);
			byte[] kunci = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
			return new Encryption(new SecretKeySpec(kunci, "AES"), new IvParameterSpec(iv));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public String encryptOrNull(String data) {
		try {
			byte[] hasil = cipher(Cipher.ENCRYPT_MODE).doFinal(data.getBytes("UTF-8"));
			// NO_WRAP keeps the Base64 on one line, and decryptOrNull decodes with the same flag.
			return Base64.encodeToString(hasil, Base64.NO_WRAP);
		} catch (Exception e) {
			return null;
		}
	}

	public String decryptOrNull(String data) {
		try {
			// Bad Base64, a wrong key or broken padding all end in the catch and yield null.
			return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(data, Base64.NO_WRAP)), "UTF-8");
		} catch (Exception e) {
			return null;
		}
	}

	private Cipher cipher(int mode) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(mode, kunci, iv);
		return cipher;
	}
}
