/*
 * Checks that CipherFileUtil encrypts a file in place, so its bytes change, and that decrypting
 * restores them exactly.
 */
package com.pelronor.sysframework.fs;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CipherFileUtilTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void encryptChangesAndDecryptRestores() throws Exception {
		// 12000 random bytes from a fixed seed keep the run repeatable.
		byte[] data = new byte[12000];
		new Random(7).nextBytes(data);
		File file = tmp.newFile("data.bin");
		Files.write(file.toPath(), data);
		CipherFileUtil.encryptFile(file);
		assertFalse(Arrays.equals(data, Files.readAllBytes(file.toPath())));
		CipherFileUtil.decryptFile(file);
		assertArrayEquals(data, Files.readAllBytes(file.toPath()));
	}
}
