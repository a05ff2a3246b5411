/*
 * Marker interface tying the local-disk repository to the shared file contract.
 */
package com.pelronor.plugin.fs.local.repository;

import com.pelronor.sysframework.fs.IFSBaseRepository;

public interface IFSRepositoryForLocalFile extends IFSBaseRepository {
}
