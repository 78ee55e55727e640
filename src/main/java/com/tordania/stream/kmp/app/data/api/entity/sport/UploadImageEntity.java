/*
 * Describes one picked image file for upload: an id, its path, its file name and its MIME type,
 * all final and set once by the constructor.
 */
package com.tordania.stream.kmp.app.data.api.entity.sport;

/**
 * A picked image file to upload.
 */
public class UploadImageEntity {
    public final String id;
    public final String path;
    public final String filename;
    public final String mimeType;

    public UploadImageEntity(String id, String path, String filename, String mimeType) {
        this.id = id;
        this.path = path;
        this.filename = filename;
        this.mimeType = mimeType;
    }
}
