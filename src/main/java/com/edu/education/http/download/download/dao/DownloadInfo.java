/*
 * A plain record for one download, keyed by URL, holding its id, size, file path, name, type and
 * status; only size and status can change after construction.
 */
package com.edu.education.http.download.download.dao;

public class DownloadInfo {

    private String url;

    private Long downloadId;

    private Long fileSize;

    private String filePath;

    private String fileName;

    private String fileType;

    private Integer status;

    /**
     * Leaves every boxed field null; afterwards only fileSize and status can be set.
     */
    public DownloadInfo() {
    }

    /**
     * Stores the arguments as given, with no checks, so any of them may be null.
     */
    public DownloadInfo(String url, Long downloadId, Long fileSize, String filePath, String fileName, String fileType, Integer status){
        this.url = url;
        this.downloadId = downloadId;
        this.fileSize = fileSize;
        this.filePath = filePath;
        this.fileName = fileName;
        this.fileType = fileType;
        this.status = status;
    }


    public String getUrl() {
        return url;
    }

    public Long getDownloadId() {
        return downloadId;
    }

    public Long getFileSize() {
        return fileSize;
    }

    public void setFileSize(Long fileSize) {
        this.fileSize = fileSize;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileType() {
        return fileType;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
