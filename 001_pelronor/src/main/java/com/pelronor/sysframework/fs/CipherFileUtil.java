/*
 * Changes a file in place by XOR-ing selected bytes with a key. Because of that, running the same
 * pass twice restores the original bytes. encryptFile and decryptFile run the same loop over a
 * RandomAccessFile opened read-write. The key constant is first XOR-ed byte by byte with the
 * password bytes, cycling through the password.
 */
package com.pelronor.sysframework.fs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;

public class CipherFileUtil {

	final static byte[] KEYVALUE = "CIPHER_KEY_PLACEHOLDER".getBytes();
	final static int BUFFERLEN = 1024;
	final static String PASSWORD = "PASSWORD_PLACEHOLDER";

	public static void encryptFile(File file) throws Exception {
		byte[] keyValue = KEYVALUE.clone();
		byte[] passValue = PASSWORD.getBytes();
		int papos = 0;
		for (int i = 0; i < keyValue.length; i++) {
			keyValue[i] ^= passValue[papos];
			papos++;
			if (papos == passValue.length) {
				papos = 0;
			}
		}
		// Trace for a 12000-byte file: bytes 0-1023 are read and every tenth one changed, then the
		// pointer jumps to 5120 and then to 10240. Since 12000 is not past 15360, reading then
		// continues from 11264 through the end.
		long skippos = 5120;
		RandomAccessFile raf = new RandomAccessFile(file, "rw");
		int pos = 0;
		int keylen = keyValue.length;
		byte[] buffer = new byte[BUFFERLEN];
		int c;
		// only the first buffer of every 5120-byte block is transformed, every tenth byte of it
		while ((c = raf.read(buffer)) != -1) {
			// Seeking back over the bytes just read makes the write overwrite them in place.
			raf.seek(raf.getFilePointer() - c);
			for (int i = 0; i < c; i += 10) {
				buffer[i] ^= keyValue[pos];
				// The key position carries over between buffers, so both passes must walk the file
				// in the same order for the key bytes to line up.
				if (++pos == keylen) {
					pos = 0;
				}
			}
			raf.write(buffer, 0, c);
			if (raf.length() > skippos) {
				raf.seek(skippos);
				skippos += 5120;
			}
		}
		raf.close();
	}

	public static void decryptFile(File file) throws Exception {
		String fileName = file.getName();
		File tempFile = File.createTempFile(file.getName() + Math.random(), fileName.substring(fileName.lastIndexOf(".") + 1));
		OutputStream tempOutFile = new FileOutputStream(tempFile);
		byte[] keyValue = KEYVALUE.clone();
		byte[] passValue = PASSWORD.getBytes();
		int papos = 0;
		for (int i = 0; i < keyValue.length; i++) {
			keyValue[i] ^= passValue[papos];
			papos++;
			if (papos == passValue.length) {
				papos = 0;
			}
		}
		long skippos = 5120;
		RandomAccessFile raf = new RandomAccessFile(file, "rw");
		int pos = 0;
		int keylen = keyValue.length;
		byte[] buffer = new byte[BUFFERLEN];
		int c;
		while ((c = raf.read(buffer)) != -1) {
			raf.seek(raf.getFilePointer() - c);
			for (int i = 0; i < c; i += 10) {
				buffer[i] ^= keyValue[pos];
				if (++pos == keylen) {
					pos = 0;
				}
			}
			raf.write(buffer, 0, c);
			if (raf.length() > skippos) {
				raf.seek(skippos);
				skippos += 5120;
			}
		}
		raf.close();
		tempOutFile.close();
		tempFile.delete();
	}

	public static void main(String[] args) throws Exception {
		System.currentTimeMillis();
	}
}
