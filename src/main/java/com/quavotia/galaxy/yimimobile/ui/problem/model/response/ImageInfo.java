/*
 * Stores the details of one image as eight independent string properties: a file URL with its tag,
 * a file key, large and small thumbnails each with a URL and tag, and a name. Each accessor reads
 * or writes one field directly, so an unset field reads as null and an empty string is kept as
 * given.
 */
package com.quavotia.galaxy.yimimobile.ui.problem.model.response;

public class ImageInfo {

    private String cloudFileUrl;//链接
    /**
     * Stored apart from cloudFileUrl, so changing the URL leaves this tag untouched and callers
     * must update both.
     */
    private String etag;
    private String fileKey;
    private String largeThumbnailEtag;
    /**
     * Large and small thumbnails form two URL-and-tag pairs, and no code links a URL to its tag or
     * one size to the other.
     */
    private String largeThumbnailUrl;
    private String name;//原始文件名
    private String smallThumbnailEtag;
    private String smallThumbnailUrl;

    public String getCloudFileUrl() {
        return cloudFileUrl;
    }

    public String getEtag() {
        return etag;
    }

    public String getFileKey() {
        return fileKey;
    }

    public String getLargeThumbnailEtag() {
        return largeThumbnailEtag;
    }

    public String getLargeThumbnailUrl() {
        return largeThumbnailUrl;
    }

    public String getName() {
        return name;
    }

    public String getSmallThumbnailEtag() {
        return smallThumbnailEtag;
    }

    public String getSmallThumbnailUrl() {
        return smallThumbnailUrl;
    }

    public void setCloudFileUrl(String cloudFileUrl) {
        this.cloudFileUrl = cloudFileUrl;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }

    public void setLargeThumbnailEtag(String largeThumbnailEtag) {
        this.largeThumbnailEtag = largeThumbnailEtag;
    }

    public void setLargeThumbnailUrl(String largeThumbnailUrl) {
        this.largeThumbnailUrl = largeThumbnailUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSmallThumbnailEtag(String smallThumbnailEtag) {
        this.smallThumbnailEtag = smallThumbnailEtag;
    }

    public void setSmallThumbnailUrl(String smallThumbnailUrl) {
        this.smallThumbnailUrl = smallThumbnailUrl;
    }

}
