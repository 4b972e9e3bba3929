/*
 * Carries one upload through UploadManager. The caller sets the file, upUrl and optionally
 * moduleName and mediaType, and the manager writes back fileId and progress on this same object
 * before emitting it.
 */
package com.c503.module.common.utils.okhttpUtil;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;

/**
 * 文件上传信息：上传前设置文件、地址，上传成功后得到服务端保存的文件id
 */
public class UploadInfo {

    /**
     * Used as the multipart body type; null means multipart/form-data.
     */
    private MediaType mediaType;
    private File file;
    private String upUrl;
    /**
     * 服务端保存文件所属的模块，可为空
     */
    private String moduleName;
    /**
     * 上传进度 0-100
     */
    private int progress;
    /**
     * Holds the ids from the server's data list; it is set only after a successful upload.
     */
    private List<String> fileId;

    public MediaType getMediaType() {
        return mediaType;
    }

    public void setMediaType(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getUpUrl() {
        return upUrl;
    }

    public void setUpUrl(String upUrl) {
        this.upUrl = upUrl;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public List<String> getFileId() {
        return fileId;
    }

    public void setFileId(List<String> fileId) {
        this.fileId = fileId;
    }
}
