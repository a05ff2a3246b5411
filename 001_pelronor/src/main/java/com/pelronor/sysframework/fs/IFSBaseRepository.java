/*
 * Storage-neutral file contract implemented by the local-disk and GridFS repositories. What counts
 * as an id differs: the file name on local disk, the ObjectId hex string in GridFS.
 */
package com.pelronor.sysframework.fs;

import java.util.List;

public interface IFSBaseRepository {

	/**
	 * 根据文件的id获取文件信息，但是这里有个问题，就是文件可能会很大情况下（如GB级别）自己获取到带回的文件流，非常危险，要把文件流关闭
	 */
	public FSBaseDomain get(String id);

	/**
	 * 获取所有的文件对象
	 */
	public List<FSBaseDomain> queryAll();

	/**
	 * 保存文件对象
	 */
	public FSBaseDomain save(FSBaseDomain fs);

	/**
	 * 根据文件的id删除这个文件
	 */
	public void delete(String id);
	
	/**
	 * 根据名称删除文件
	 */
	public void removeByFileName(String fileName);

	public FSBaseDomain update(FSBaseDomain fsObject);
}
