/*
 * Stores and reads files as disk files under one configured directory, using the file name as the
 * id. get opens a SecurityFileInputStream on the directory plus the name. queryAll calls get for
 * each regular file in the directory. save copies the caller's stream into a new file through
 * SecurityFileOutputStream, and update deletes and then saves. setLocalDir must be called before
 * any other method, since every path is built from localDir.
 */
package com.pelronor.plugin.fs.local.repository.impl;

import com.pelronor.plugin.fs.local.domain.FSDomainForLocalFile;
import com.pelronor.plugin.fs.local.repository.IFSRepositoryForLocalFile;
import com.pelronor.core.common.api.exception.AppException;
import com.pelronor.sysframework.fs.FSBaseDomain;
import com.pelronor.sysframework.fs.SecurityFileInputStream;
import com.pelronor.sysframework.fs.SecurityFileOutputStream;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class FSRepositoryForLocalFile implements IFSRepositoryForLocalFile {

    /**
     * Root directory; every read, write and delete path is this string joined to a file name.
     */
    private String localDir;

    public void setLocalDir(String localDir) {
        this.localDir = localDir;
    }

    @Override
    public FSBaseDomain get(String fileName) {
        FSBaseDomain fs = new FSDomainForLocalFile();
        // Reads need the directory to exist already, whereas save creates it.
        File fileLocalDir = new File(this.localDir);
        if (!fileLocalDir.exists()){
            throw new AppException("本地文件目录不存在");
        }
        String realFilePath;
        // A name that already begins with the separator is appended as is, so "/a.txt" gives
        // localDir + "/a.txt"; a name like "a.txt" gets a separator inserted.
        if (fileName.startsWith(File.separator)){
            realFilePath = this.localDir + fileName;
        }else{
            realFilePath = this.localDir + File.separator +fileName;
        }
        File fileCipher = new File(realFilePath);
        InputStream ins = null;
        try {
            // A missing file shows up here as FileNotFoundException, an IOException, and becomes
            // an AppException. The open stream goes to the caller inside the returned object, and
            // the caller must close it.
            ins = new SecurityFileInputStream(fileCipher);
            fs.setInputStream(ins);
            fs.setName(fileName);
            // The size is taken from available() on the freshly opened stream rather than from
            // File.length().
            fs.setSize(ins.available());
            fs.setContentType("localFile");
            // The id is the name exactly as passed in, so get and delete take the same string.
            fs.setId(fileName);
        } catch (IOException e) {
            throw new AppException("保存文件失败");
        }
        return fs;
    }

    @Override
    public List<FSBaseDomain> queryAll() {
        List<FSBaseDomain> fsList = new ArrayList<FSBaseDomain>();
        File fileDir = new File(this.localDir);
        if (!fileDir.exists()){
            throw new AppException("本地文件目录不存在");
        }
        // Only the top level is listed; subdirectories are skipped, not descended into.
        File[] files = fileDir.listFiles();
        for (File file:files) {
           if (file.isDirectory()){
               continue;
           }
           // Each entry opens its own stream through get, so the caller of queryAll holds one open
           // stream per file.
           FSBaseDomain fsBaseDomain = this.get(file.getName());
           fsList.add(fsBaseDomain);
        }
        return fsList;
    }

    @Override
    public FSBaseDomain save(FSBaseDomain fs) {
        // Once past this check, the caller's stream is closed by this method on every path.
        if (fs.getInputStream() == null){
            throw new AppException("输入文件流为空");
        }
        File fileDir = new File(this.localDir);
        if (!fileDir.exists()){
            // mkdir creates only the last directory level, so the parent of localDir has to exist
            // already.
            fileDir.mkdir();
        }
        String filePath = "";
        if (File.separator.startsWith(fs.getName())){
            filePath = this.localDir + fs.getName();
        }else{
            filePath = this.localDir + File.separator +fs.getName();
        }
        InputStream ins = fs.getInputStream();
        OutputStream ous = null;
        File realFile = new File(filePath);
        // an existing file is left untouched
        if (!realFile.exists()){
            try {
                realFile.createNewFile();
                ous = new SecurityFileOutputStream(realFile);
                // The copy runs in 1024-byte chunks until read returns -1, and only the bytes
                // actually read are written.
                byte[] bt = new byte[1024];
                int length = 0;
                while ((length = ins.read(bt)) != -1){
                    ous.write(bt,0,length);
                }
                // The id is set only when a new file was written; on the existing-file path the
                // returned object keeps whatever id it had.
                fs.setId(fs.getName());
            } catch (IOException e) {
                e.printStackTrace();
                // a failed copy leaves no partial file and fails the save
                realFile.delete();
                throw new AppException("保存文件失败");
            }finally{
                // Both streams are closed here whether or not the copy succeeded; a failed close
                // replaces any earlier exception with its own AppException.
                if (ins != null){
                    try {
                        ins.close();
                    } catch (IOException e) {
                        throw new AppException("输入流文件没有正常关闭");
                    }
                }
                if (ous != null){
                    try {
                        ous.close();
                    } catch (IOException e) {
                        throw new AppException("输出流文件没有正常关闭");
                    }
                }
            }
        }else{
            try {
                ins.close();
            } catch (IOException e) {
                throw new AppException("输入流文件没有正常关闭");
            }
        }
        return fs;
    }

    @Override
    public void delete(String fileName) {
        File fileDir = new File(localDir);
        if (!fileDir.exists()){
            return;
        }
        String realPath = "";
        if (File.separator.startsWith(fileName)){
            realPath = this.localDir + fileName;
        }else{
            realPath = this.localDir + File.separator +fileName;
        }
        File realDelFile = new File(realPath);
        if (realDelFile.exists()){
            realDelFile.delete();
        }
    }

    @Override
    public void removeByFileName(String fileName) {
      // Names and ids are the same string in this repository, so removing by name is a plain
      // delete.
      this.delete(fileName);
    }

    @Override
    public FSBaseDomain update(FSBaseDomain fsObject) {
       // The delete has to come first because save leaves an existing file untouched; without it
       // the new content would never be written.
       delete(fsObject.getName());
       return save(fsObject);
    }
}
