// Small working replacement of the image picker's ImageEntry: one picked image.
package net.yazeed44.imagepicker.model;

public class ImageEntry {
    /** The media id taken from the picked content Uri, or 0 when it has none. */
    public int imageId;
    /** A readable file path of the picked image. */
    public String path;
}
