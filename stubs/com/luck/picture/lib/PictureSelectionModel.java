// A small replacement for PictureSelector's PictureSelectionModel (com.luck.picture.lib), not the library: the
// gallery's settings (image engine, how many may be picked, what is picked already), then forResult starts it.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {
    private final Activity activity;
    private int maxSelectNum = 9;
    private List<LocalMedia> selectionData = new ArrayList<>();

    PictureSelectionModel(Activity activity) {
        this.activity = activity;
    }

    /** Loads the grid's thumbnails (without one the picker decodes small bitmaps itself). */
    public PictureSelectionModel imageEngine(ImageEngine engine) {
        PictureSelectorActivity.imageEngine = engine;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /** Media shown as already picked. */
    public PictureSelectionModel selectionData(List<LocalMedia> selectionData) {
        this.selectionData = selectionData == null ? new ArrayList<>() : selectionData;
        return this;
    }

    /** Opens the gallery; the picked media come back to onActivityResult(requestCode, RESULT_OK, data). */
    public void forResult(int requestCode) {
        Intent intent = new Intent(activity, PictureSelectorActivity.class);
        intent.putExtra(PictureSelectorActivity.EXTRA_MAX_SELECT_NUM, maxSelectNum);
        intent.putParcelableArrayListExtra(PictureSelectorActivity.EXTRA_SELECTION, new ArrayList<>(selectionData));
        activity.startActivityForResult(intent, requestCode);
    }
}
