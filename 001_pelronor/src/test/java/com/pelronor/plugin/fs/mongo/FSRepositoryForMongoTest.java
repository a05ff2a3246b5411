/*
 * Runs the GridFS repository against an in-memory Mongo server: save, get by id, listing, update,
 * delete by id and removal by name. Each test gets a fresh server and client, which stop closes.
 */
package com.pelronor.plugin.fs.mongo;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.SimpleMongoDbFactory;
import org.springframework.data.mongodb.gridfs.GridFsTemplate;
import org.springframework.util.StreamUtils;

import com.mongodb.MongoClient;
import com.mongodb.ServerAddress;
import com.pelronor.plugin.fs.mongo.domain.FSDomainForMongo;
import com.pelronor.plugin.fs.mongo.repository.impl.FSRepositoryForMongo;
import com.pelronor.sysframework.fs.FSBaseDomain;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

public class FSRepositoryForMongoTest {

	private final MongoServer server = new MongoServer(new MemoryBackend());
	/**
	 * bind() starts the server and returns the address it listens on.
	 */
	private final MongoClient client = new MongoClient(new ServerAddress(server.bind()));

	@After
	public void stop() {
		client.close();
		// The client is closed before the server is shut down.
		server.shutdownNow();
	}

	@Test
	public void saveGetQueryAllUpdateDelete() throws Exception {
		SimpleMongoDbFactory factory = new SimpleMongoDbFactory(client, "fs");
		FSRepositoryForMongo repo = new FSRepositoryForMongo();
		// GridFsTemplate wired by hand on database "fs".
		repo.setGridFsTemplate(new GridFsTemplate(factory, new MongoTemplate(factory).getConverter()));

		String id = repo.save(file("a.txt", "hello")).getId();
		repo.save(file("b.txt", "second file"));
		FSBaseDomain a = repo.get(id);
		assertEquals("a.txt", a.getName());
		// "hello" is 5 bytes in UTF-8.
		assertEquals(5, a.getSize());
		assertEquals("hello", StreamUtils.copyToString(a.getInputStream(), UTF_8));
		assertEquals(2, repo.queryAll().size());

		FSBaseDomain changed = file("a.txt", "bye");
		changed.setId(id);
		// update yields a new id and the old id then resolves to null, so callers must keep the
		// returned id.
		String newId = repo.update(changed).getId();
		assertNull(repo.get(id));
		assertEquals("bye", StreamUtils.copyToString(repo.get(newId).getInputStream(), UTF_8));

		repo.delete(newId);
		assertNull(repo.get(newId));
		// Removes the file saved as b.txt by its name, leaving none.
		repo.removeByFileName("b.txt");
		assertTrue(repo.queryAll().isEmpty());
	}

	private static FSBaseDomain file(String name, String content) {
		FSBaseDomain fs = new FSDomainForMongo();
		fs.setName(name);
		fs.setContentType("text/plain");
		fs.setInputStream(new ByteArrayInputStream(content.getBytes(UTF_8)));
		return fs;
	}
}
