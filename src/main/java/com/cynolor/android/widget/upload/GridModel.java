/*
 * Holds one upload-grid entry. Its status is 0 uploading, 1 done or 2 failed. It also carries the
 * uploaded name or URL, the local file and thumbnail paths, and a defaultRes that, when positive,
 * makes the entry the "add" placeholder. Status starts at 0, so a new model is picked up by
 * GridHelper.startUpload.
 */
package com.cynolor.android.widget.upload;

import com.cynolor.android.util.StringUtils;

public class GridModel {
    private String uploadName = "";
    private int status = 0; //0 上传中 1上传成功 2上传失败
    private String uploadTime; //上传时间
    private String localFileName = ""; //文件绝对地址
    private String localThumbName = ""; //缩略图绝对地址
    private int defaultRes = 0; //如果设置了就以图片替换为准
    private int width = 1;
    private int height = 1;

    public GridModel() {
    }

    public int getDefaultRes() {
        return defaultRes;
    }

    public int getHeight() {
        return height;
    }

    public Boolean getIsUrl() {
        Boolean isUrl = false;
        if (!StringUtils.isEmpty(uploadName)) {
            isUrl = uploadName.startsWith("http://") || uploadName.startsWith("https://");
        }
        return isUrl;
    }

    public String getLocalFileName() {
        return localFileName;
    }

    public String getLocalThumbName() {
        return "file://" + localThumbName;
    }

    public int getStatus() {
        return status;
    }

    public String getUploadName() {
        return uploadName;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public int getWidth() {
        return width;
    }

    public void setDefaultRes(int defaultRes) {
        this.defaultRes = defaultRes;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setLocalFileName(String localFileName) {
        this.localFileName = localFileName;
    }

    public void setLocalThumbName(String localThumbName) {
        this.localThumbName = localThumbName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUploadName(String uploadName) {
        this.uploadName = uploadName;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }

    public void setWidth(int width) {
        this.width = width;
    }

}
