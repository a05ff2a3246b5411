/*
 * File input stream that XORs every byte at a file offset divisible by 8 with the first key byte
 * as it is read. position tracks that offset so every read and skip path stays aligned.
 */
package com.pelronor.sysframework.fs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class SecurityFileInputStream extends FileInputStream {
	final static byte[] KEYVALUE = "STREAM_KEY_PLACEHOLDER".getBytes();
	final static int SKIPLENGTH = 8;
	private long position;

	public SecurityFileInputStream(File file) throws FileNotFoundException {
		super(file);
	}

	public SecurityFileInputStream(String name) throws FileNotFoundException {
		super(name);
	}

	public int read(byte[] b) throws IOException {
		return read(b, 0, b.length);
	}

	public int read(byte[] b, int off, int len) throws IOException {
		int readLength = super.read(b, off, len);
		// For position 13 the start index is (8 - 5) % 8 = 3, so b[off + 3] holds file offset 16.
		for (int i = (int) ((SKIPLENGTH - position % SKIPLENGTH) % SKIPLENGTH); i < readLength; i += SKIPLENGTH) {
			b[off + i] ^= KEYVALUE[0];
		}
		// An end-of-file result of -1 leaves position unchanged.
		position += Math.max(readLength, 0);
		return readLength;
	}

	public long skip(long n) throws IOException {
		long skipped = super.skip(n);
		position += skipped;
		return skipped;
	}

	public int read() throws IOException {
		int readByte = super.read();
		if (readByte != -1 && position++ % SKIPLENGTH == 0) {
			readByte ^= KEYVALUE[0];
		}
		return readByte;
	}

}
