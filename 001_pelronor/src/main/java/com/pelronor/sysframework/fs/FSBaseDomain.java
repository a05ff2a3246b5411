/*
 * Metadata of a stored file plus a stream over its content, passed to and returned by the file
 * repositories.
 */
package com.pelronor.sysframework.fs;

import java.io.InputStream;
import java.io.Serializable;
import java.util.Date;

/**
 * 文件存储对象
 */
public class FSBaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String name;
	private String contentType;
	/**
	 * Transient, so serializing keeps only the metadata; the tests close every stream they
	 * receive.
	 */
	private transient InputStream inputStream;
	/**
	 * Byte count of the content, kept apart from the stream so it can be read without consuming
	 * the stream.
	 */
	private long size;
	private Date updateDate;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getContentType() {
		return contentType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public InputStream getInputStream() {
		return inputStream;
	}

	public void setInputStream(InputStream inputStream) {
		this.inputStream = inputStream;
	}

	public long getSize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public Date getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(Date updateDate) {
		this.updateDate = updateDate;
	}
}
