// A small replacement for PictureSelector's OnItemClickListener (com.luck.picture.lib.listener), not the library:
// told which item of a chooser (e.g. photo / video capture) was tapped.
package com.luck.picture.lib.listener;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View v, int position);
}
