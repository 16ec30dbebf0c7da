// A small replacement for PictureSelector's entry point (com.luck.picture.lib.PictureSelector), not the library:
// PictureSelector.create(activity).openGallery(PictureMimeType.ofImage()).maxSelectNum(n).selectionData(list)
// .forResult(requestCode) opens PictureSelectorActivity; obtainMultipleResult(data) reads the picked media back.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** Starts configuring a gallery of the given kind; only PictureMimeType.ofImage() (images) is supported. */
    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(activity);
    }

    /** The media picked in PictureSelectorActivity, from its result Intent (empty if none). */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        if (data != null) {
            List<LocalMedia> result = data.getParcelableArrayListExtra(PictureSelectorActivity.EXTRA_RESULT_SELECTION);
            return result == null ? new ArrayList<>() : result;
        }
        return new ArrayList<>();
    }
}
