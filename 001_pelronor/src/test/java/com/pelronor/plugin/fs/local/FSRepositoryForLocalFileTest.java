/*
 * Exercises the local-file repository in a temporary folder. Saving returns the file name as id,
 * and content and size read back exactly. It checks reads and skips off an 8-byte boundary,
 * listing, update and deletion, plus failures for a broken input stream and a missing folder.
 */
package com.pelronor.plugin.fs.local;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.util.Arrays;
import java.util.Random;
import java.util.TreeSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.util.StreamUtils;

import com.pelronor.core.common.api.exception.AppException;
import com.pelronor.plugin.fs.local.domain.FSDomainForLocalFile;
import com.pelronor.plugin.fs.local.repository.impl.FSRepositoryForLocalFile;
import com.pelronor.sysframework.fs.FSBaseDomain;

public class FSRepositoryForLocalFileTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private final FSRepositoryForLocalFile repo = new FSRepositoryForLocalFile();

	@Test
	public void saveGetQueryAllUpdateDelete() throws Exception {
		repo.setLocalDir(tmp.getRoot().getPath());
		// Fixed seeds make the contents repeatable; 3001 bytes is not a multiple of 8, while 5000
		// and 2000 are.
		byte[] a = bytes(3001, 1), b = bytes(5000, 2), c = bytes(2000, 3);
		assertEquals("a.bin", repo.save(file("a.bin", a)).getId());
		repo.save(file("b.bin", b));
		assertContent(a, repo.get("a.bin"));
		assertContent(b, repo.get("b.bin"));
		// 先逐字节读，再从不是8的倍数的位置整块读
		InputStream in = repo.get("b.bin").getInputStream();
		byte[] read = new byte[b.length];
		// 13 single-byte reads end mid-block, so the following bulk read starts at an offset that
		// is not a multiple of 8.
		for (int i = 0; i < 13; i++) {
			read[i] = (byte) in.read();
		}
		System.arraycopy(StreamUtils.copyToByteArray(in), 0, read, 13, b.length - 13);
		in.close();
		assertArrayEquals(b, read);
		// 跳过不是8的倍数的长度后读
		in = repo.get("b.bin").getInputStream();
		assertEquals(13, in.skip(13));
		assertArrayEquals(Arrays.copyOfRange(b, 13, b.length), StreamUtils.copyToByteArray(in));
		in.close();
		TreeSet<String> names = new TreeSet<String>();
		for (FSBaseDomain fs : repo.queryAll()) {
			names.add(fs.getName());
			// Each listed entry carries a stream, which is closed here.
			fs.getInputStream().close();
		}
		assertEquals("[a.bin, b.bin]", names.toString());

		assertNotNull(repo.update(file("a.bin", c)));
		assertContent(c, repo.get("a.bin"));
		repo.delete("a.bin");
		repo.removeByFileName("b.bin");
		// delete takes the id and removeByFileName the name; here both equal the file name.
		assertTrue(repo.queryAll().isEmpty());
	}

	@Test
	public void failedCopyFailsSaveAndLeavesNoFile() {
		repo.setLocalDir(tmp.getRoot().getPath());
		FSBaseDomain fs = file("c.bin", bytes(3000, 4));
		// Yields the 3000 good bytes, then fails on the next read, so the copy breaks partway
		// through.
		fs.setInputStream(new SequenceInputStream(fs.getInputStream(), new InputStream() {
			public int read() throws IOException {
				throw new IOException("read failed");
			}
		}));
		try {
			repo.save(fs);
			fail();
		} catch (AppException e) {
			// A failed save must leave no partial file behind.
			assertFalse(new File(tmp.getRoot(), "c.bin").exists());
		}
	}

	@Test(expected = AppException.class)
	public void getWithMissingFolderThrows() {
		// Points at a folder that was never created.
		repo.setLocalDir(new File(tmp.getRoot(), "missing").getPath());
		repo.get("a.bin");
	}

	static byte[] bytes(int size, long seed) {
		byte[] data = new byte[size];
		new Random(seed).nextBytes(data);
		return data;
	}

	static FSBaseDomain file(String name, byte[] data) {
		FSBaseDomain fs = new FSDomainForLocalFile();
		fs.setName(name);
		fs.setInputStream(new ByteArrayInputStream(data));
		return fs;
	}

	private static void assertContent(byte[] expected, FSBaseDomain fs) throws Exception {
		assertEquals(expected.length, fs.getSize());
		assertArrayEquals(expected, StreamUtils.copyToByteArray(fs.getInputStream()));
		fs.getInputStream().close();
	}
}
