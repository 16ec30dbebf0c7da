// A small replacement for PictureSelector's OnImageCompleteCallback (com.luck.picture.lib.listener), not the
// library: told when an image load starts and ends, to show and hide a loading indicator.
package com.luck.picture.lib.listener;

public interface OnImageCompleteCallback {
    void onShowLoading();

    void onHideLoading();
}
