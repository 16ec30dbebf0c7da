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

/**
 * Attaches uploaded file ids and urls to the picked pictures and merges them into the selection.
 */
public final class ReportUploadObserver implements Observer {
    public final List pictures;
    public final ReportActivity activity;

    public ReportUploadObserver(List pictures, ReportActivity activity) {
        this.pictures = pictures;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        List list = pictures;
        ReportActivity activity2 = activity;
        ApiResult apiResult = (ApiResult) obj;
        Intrinsics.checkNotNullParameter(list, "$files");
        Intrinsics.checkNotNullParameter(activity2, "this$0");
        if (apiResult.isSuccess()) {
            // Results are matched to pictures by index, so the server list must follow the upload
            // order and be no longer than pictures.
            int size = ((List) apiResult.data).size();
            for (int i = 0; i < size; i++) {
                FileUploadBean fileUploadBean = (FileUploadBean) ((List) apiResult.data).get(i);
                ((PickPictureForUploadBean) list.get(i)).setPicBean(new PicBean(fileUploadBean.getId(), fileUploadBean.getUrl()));
            }
            // Add only the pictures whose file url is not selected yet
            HashMap hashMap = new HashMap();
            for (PickPictureForUploadBean pickPictureForUploadBean : activity2.selectedPictures) {
                hashMap.put(pickPictureForUploadBean.getPicBean().getFileUrl(), pickPictureForUploadBean);
            }
            Iterator it = list.iterator();
            while (it.hasNext()) {
                PickPictureForUploadBean pickPictureForUploadBean2 = (PickPictureForUploadBean) it.next();
                // Only compares against the selection before this batch, so duplicate urls inside
                // one batch are all added.
                if (!hashMap.containsKey(pickPictureForUploadBean2.getPicBean().getFileUrl())) {
                    activity2.selectedPictures.add(pickPictureForUploadBean2);
                }
            }
            // The adapter is handed the whole selection and fully redrawn.
            activity2.getAdapter().setData(activity2.selectedPictures);
            activity2.getAdapter().notifyDataSetChanged();
        }
    }
}
