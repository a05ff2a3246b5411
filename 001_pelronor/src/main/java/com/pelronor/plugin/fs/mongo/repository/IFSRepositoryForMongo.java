package com.pelronor.plugin.fs.mongo.repository;

import com.pelronor.sysframework.fs.IFSBaseRepository;

public interface IFSRepositoryForMongo extends IFSBaseRepository {
}
