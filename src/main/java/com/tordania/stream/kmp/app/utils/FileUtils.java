package com.tordania.stream.kmp.app.utils;

import java.net.URLConnection;

public final class FileUtils {
    private FileUtils() {
    }

    /**
     * The content type that the file's name tells, e.g. "image/jpeg" for "a.jpg".
     */
    public static String getMimeType(String path) {
        return URLConnection.guessContentTypeFromName(path);
    }
}
