/*
 * File output stream that XORs every SKIPLENGTH-th byte with KEYVALUE[0], counting from the start
 * of the file, which the constructor truncates. The running count lets the pattern continue across
 * writes of any size.
 */
package com.pelronor.sysframework.fs;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * 加密写入文件(文件中每8个字节的第一个与KEYVALUE[0]异或)，由SecurityFileInputStream读回
 */
public class SecurityFileOutputStream extends FileOutputStream {
	final static byte[] KEYVALUE = SecurityFileInputStream.KEYVALUE;
	final static int SKIPLENGTH = SecurityFileInputStream.SKIPLENGTH;
	private long written;

	public SecurityFileOutputStream(File file) throws FileNotFoundException {
		super(file);
	}

	public void write(byte[] b) throws IOException {
		write(b, 0, b.length);
	}

	public void write(byte[] b, int off, int len) throws IOException {
		// Works on a copy, so the caller's array is left unchanged.
		byte[] buf = Arrays.copyOfRange(b, off, off + len);
		// Maps file position to buffer index: with SKIPLENGTH 8 and 13 bytes already written, i
		// starts at 3, which is file offset 16.
		for (int i = (int) ((SKIPLENGTH - written % SKIPLENGTH) % SKIPLENGTH); i < len; i += SKIPLENGTH) {
			buf[i] ^= KEYVALUE[0];
		}
		written += len;
		super.write(buf, 0, len);
	}

	public void write(int b) throws IOException {
		write(new byte[] { (byte) b }, 0, 1);
	}
}
