/*
 * Stores files in MongoDB GridFS through Spring's GridFsTemplate, behind the shared repository
 * contract. Ids are GridFS ObjectId values in hex string form. save returns the id that GridFS
 * assigns, and get and delete parse it back with new ObjectId. Reads wrap each GridFSDBFile in an
 * FSDomainForMongo that carries the GridFS input stream. The template must be set through
 * setGridFsTemplate before any call.
 */
package com.pelronor.plugin.fs.mongo.repository.impl;

import com.mongodb.gridfs.GridFSDBFile;
import com.mongodb.gridfs.GridFSFile;
import com.pelronor.plugin.fs.mongo.domain.FSDomainForMongo;
import com.pelronor.plugin.fs.mongo.repository.IFSRepositoryForMongo;
import com.pelronor.core.common.api.exception.AppException;
import com.pelronor.sysframework.fs.FSBaseDomain;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.bson.types.ObjectId;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.data.mongodb.gridfs.GridFsTemplate;

public class FSRepositoryForMongo implements IFSRepositoryForMongo {

    private GridFsTemplate gridFsTemplate;

    public GridFsTemplate getGridFsTemplate() {
        return gridFsTemplate;
    }

    public void setGridFsTemplate(GridFsTemplate gridFsTemplate) {
        this.gridFsTemplate = gridFsTemplate;
    }

    @Override
    public FSBaseDomain get(String id) {
        // new ObjectId throws IllegalArgumentException for a string that is not a valid ObjectId,
        // such as a plain file name.
        Query query = new Query(Criteria.where("_id").is(new ObjectId(id)));
        GridFSDBFile gridFsDbFile = gridFsTemplate.findOne(query);
        if (gridFsDbFile != null) {
            FSBaseDomain fs = new FSDomainForMongo();
            fs.setName(gridFsDbFile.getFilename());
            fs.setContentType(gridFsDbFile.getContentType());
            fs.setInputStream(gridFsDbFile.getInputStream());
            fs.setSize(gridFsDbFile.getLength());
            fs.setUpdateDate(gridFsDbFile.getUploadDate());
            fs.setId(gridFsDbFile.getId().toString());
            return fs;
        }
        // When nothing matches, the result is null rather than an exception.
        return null;
    }

    @Override
    public FSBaseDomain save(FSBaseDomain fs) {
        InputStream ins = fs.getInputStream();
        try {
            // GridFS assigns a new id on every store, so saving the same name twice gives two
            // files with different ids.
            GridFSFile file = gridFsTemplate.store(ins, fs.getName(), fs.getContentType());
            fs.setId(file.getId().toString());
        } finally {
            try {
                ins.close();
            } catch (IOException e) {
                throw new AppException("输入流文件没有正常关闭");
            }
        }
        return fs;
    }

    @Override
    public void delete(String id) {
        Query query = new Query().addCriteria(Criteria.where("_id").is(new ObjectId(id)));
        gridFsTemplate.delete(query);
    }

    @Override
    public void removeByFileName(String fileName) {
        // Removes every GridFS file with exactly this name, which may be several, since names need
        // not be unique.
        Query query = new Query().addCriteria(Criteria.where("filename").is(fileName));
        gridFsTemplate.delete(query);
    }

    @Override
    public List<FSBaseDomain> queryAll() {
        // An empty query matches every file, and each result carries its own GridFS input stream.
        Query query = new Query();
        List<GridFSDBFile> gridFsDbFiles = gridFsTemplate.find(query);
        List<FSBaseDomain> fsList = new ArrayList<FSBaseDomain>();
        for (GridFSDBFile gridFsDbFile : gridFsDbFiles) {
            FSBaseDomain fs = new FSDomainForMongo();
            fs.setName(gridFsDbFile.getFilename());
            fs.setContentType(gridFsDbFile.getContentType());
            fs.setInputStream(gridFsDbFile.getInputStream());
            fs.setSize(gridFsDbFile.getLength());
            fs.setUpdateDate(gridFsDbFile.getUploadDate());
            fs.setId(gridFsDbFile.getId().toString());
            fsList.add(fs);
        }
        return fsList;
    }

	  @Override
	  public FSBaseDomain update(FSBaseDomain fsObject) {
	    FSBaseDomain object = null;
	    try {
	      // The delete happens before the save, and the stored file gets a new id, which save
	      // writes into fsObject. Any failure in either step becomes one AppException.
	      delete(fsObject.getId());
	      object = save(fsObject);
	    } catch (Exception e) {
	      throw new AppException("更新文件失败");
	    }
	    return object;
	  }
}
