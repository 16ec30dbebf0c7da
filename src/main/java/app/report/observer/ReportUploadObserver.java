/*
 * Merges freshly uploaded pictures into ReportActivity's selection. On success, each returned
 * upload's id and url become the PicBean of the picture at the same index. The pictures whose url
 * is not already selected are then appended to activity.selectedPictures, and the adapter is reset
 * to that list. A failed result changes nothing.
 */
package app.report.observer;

import androidx.lifecycle.Observer;

import app.mvvm.ApiResult;
import com.branelor.worker.bean.FileUploadBean;
import com.branelor.worker.bean.PicBean;
import com.branelor.worker.bean.PickPictureForUploadBean;
import com.branelor.worker.module.report.ReportActivity;
import kotlin.jvm.internal.Intrinsics;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class ReportUploadObserver implements Observer {
    public final List pictures;
    public final ReportActivity activity;

    public ReportUploadObserver(List pictures, ReportActivity activity) {
        this.pictures = pictures;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        ApiResult apiResult = (ApiResult) obj;
        Intrinsics.checkNotNullParameter(pictures, "$files");
        if (apiResult.isSuccess()) {
            // Results are matched to pictures by index, so the server pictures must follow the upload
            // order and be no longer than pictures.
            int size = ((List) apiResult.data).size();
            for (int i = 0; i < size; i++) {
                FileUploadBean fileUploadBean = (FileUploadBean) ((List) apiResult.data).get(i);
                ((PickPictureForUploadBean) pictures.get(i)).setPicBean(new PicBean(fileUploadBean.getId(), fileUploadBean.getUrl()));
            }
            // Add only the pictures whose file url is not selected yet
            HashMap picturesByUrl = new HashMap();
            for (PickPictureForUploadBean selected : activity.selectedPictures) {
                picturesByUrl.put(selected.getPicBean().getFileUrl(), selected);
            }
            // The map holds only urls selected before this call, so two new pictures with the same
            // url are both added.
            Iterator it = pictures.iterator();
            while (it.hasNext()) {
                PickPictureForUploadBean picture = (PickPictureForUploadBean) it.next();
                if (!picturesByUrl.containsKey(picture.getPicBean().getFileUrl())) {
                    activity.selectedPictures.add(picture);
                }
            }
            // The adapter is given the selection list itself and fully redrawn, not notified of an
            // inserted range.
            activity.getAdapter().setData(activity.selectedPictures);
            activity.getAdapter().notifyDataSetChanged();
        }
    }
}
