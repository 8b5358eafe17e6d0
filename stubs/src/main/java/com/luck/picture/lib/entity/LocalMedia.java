// Stand-in for PictureSelector 2.x (com.luck.picture.lib) LocalMedia: one picked file.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    /** A readable file path. */
    public String getPath() {
        return path;
    }

    /** The system picker does not compress: always false. */
    public boolean isCompressed() {
        return false;
    }

    /** Null, as nothing is compressed. */
    public String getCompressPath() {
        return null;
    }
}
