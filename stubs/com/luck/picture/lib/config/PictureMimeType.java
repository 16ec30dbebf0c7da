// A small replacement for PictureSelector's PictureMimeType (com.luck.picture.lib.config), not the library: the kind
// of media a gallery shows.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private PictureMimeType() {
    }

    /** Images only. */
    public static int ofImage() {
        return 1;
    }
}
