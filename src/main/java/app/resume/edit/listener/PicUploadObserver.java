package app.resume.edit.listener;

import app.mvvm.ApiResult;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

import com.branelor.worker.bean.FileUploadBean;
import com.branelor.worker.bean.PicBean;
import com.branelor.worker.bean.PickPictureForUploadBean;
import com.branelor.worker.module.resume.activity.ResumeEditOneActivity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Observer for a picture upload; it attaches each returned id and URL to the matching pending
 * picture and merges them into the activity's files.
 */
public final class PicUploadObserver implements Observer {
    public final List files;
    public final ResumeEditOneActivity activity;

    public PicUploadObserver(List files, ResumeEditOneActivity activity) {
        this.files = files;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        ApiResult apiResult = (ApiResult) obj;
        Intrinsics.checkNotNullParameter(files, "$files");
        if (apiResult.isSuccess()) {
            // Results are matched to files by index, so the server must return them in request
            // order; more results than files throws.
            int size = ((List) apiResult.data).size();
            for (int i = 0; i < size; i++) {
                FileUploadBean fileUploadBean = (FileUploadBean) ((List) apiResult.data).get(i);
                ((PickPictureForUploadBean) files.get(i)).setPicBean(new PicBean(fileUploadBean.getId(), fileUploadBean.getUrl()));
            }
            // Existing pictures are keyed by file URL, so a returned URL already in the files is
            // not added twice.
            HashMap picturesByUrl = new HashMap();
            Iterator<PickPictureForUploadBean> it = activity.pictureList.iterator();
            while (it.hasNext()) {
                PickPictureForUploadBean next = it.next();
                // Every existing entry must already have a PicBean, or this throws.
                picturesByUrl.put(next.getPicBean().getFileUrl(), next);
            }
            Iterator fileIterator = files.iterator();
            while (true) {
                if (!fileIterator.hasNext()) {
                    break;
                }
                PickPictureForUploadBean picture = (PickPictureForUploadBean) fileIterator.next();
                if (!picturesByUrl.containsKey(picture.getPicBean().getFileUrl())) {
                    activity.pictureList.add(picture);
                }
            }
            // The adapter is handed the activity's own files, so it and pictureList share later
            // changes.
            activity.getAdapter().setData(activity.pictureList);
            activity.getAdapter().notifyDataSetChanged();
        }
    }
}
