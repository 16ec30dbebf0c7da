/*
 * Takes the business dictionary result for the resume-edit screen and, when the activity holds a
 * saved resume, fills the form from that resume. On success it stores the dictionary on the
 * activity. It then rebuilds the work-type list and its joined label, rebuilds the area payloads
 * and area text, binds the four tag layouts to new adapters, and selects the saved choices.
 * Finally it restores the expected wage. A success with no data or payload finishes the activity,
 * and a failure shows the server message. The activity fields written here are the ones
 * PlaceClickListener and WorkTypeClickListener later hand to the choosers.
 */
package app.resume.edit.listener;

import android.view.View;
import android.app.Activity;

import androidx.appcompat.widget.AppCompatTextView;

import app.databinding.ResumeEditTwoBinding;
import app.dialog.CommonDialog;
import app.mvvm.ApiResult;
import app.ui.adapter.MixWorkTagAdapter;
import com.branelor.worker.bean.AreaBean;
import com.branelor.worker.bean.ResumeDetailBean;
import com.branelor.worker.bean.WorkTypeUploadBean;
import com.branelor.worker.bean.WorkerBusinessDictBean;
import com.branelor.worker.module.resume.activity.ResumeEditTwoActivity;
import com.branelor.worker.ui.view.AutoBoldEditText;
import com.zhy.view.flowlayout.TagFlowLayout;
import kotlin.jvm.internal.Intrinsics;
import ui.permission.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import app.util.AppUtils;
import com.blankj.utilcode.util.ActivityUtils;

/**
 * 简历编辑界面字典数据观察，并回填已有简历内容
 */
public final class ResumeEditDictObserver implements androidx.lifecycle.Observer {

    public final ResumeEditTwoActivity activity;

    public ResumeEditDictObserver(ResumeEditTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        // The cast assumes the observed data only emits ApiResult values. Its data is cast to
        // WorkerBusinessDictBean in the check below.
        ApiResult<?> apiResult = (ApiResult<?>) o;

        if (apiResult.isSuccess()) {
            // Both the data and its payload must be present, because every later use of
            // getPayload() is dereferenced without another null check.
            if (apiResult.data != null && ((WorkerBusinessDictBean) apiResult.data).getPayload() != null) {
                activity.businessDict = (WorkerBusinessDictBean) apiResult.data;
                ResumeDetailBean resumeDetailBean = activity.resumeDetailBean;
                // Everything below needs a saved resume. Without one, only the dictionary is
                // stored and the tag layouts get no adapters here.
                if (resumeDetailBean != null) {

                    StringBuilder builder = new StringBuilder();
                    // Clearing first means a repeated emission rebuilds the list instead of
                    // appending duplicates to it.
                    activity.workTypes.clear();
                    Iterable workTypeList = resumeDetailBean.getWorkTypeList();
                    if (workTypeList != null) {
                        for (final Object element : workTypeList) {
                            final ResumeDetailBean.ResumeWorkTypeBean workType = (ResumeDetailBean.ResumeWorkTypeBean) element;
                            ArrayList<Integer> idsList = new ArrayList<>();
                            Iterable ancestorIds = workType.getCategoryAncestorIds();
                            // The ancestor list is iterated with no null check, so each work type
                            // needs a non-null list. Each id, and the category and type ids below,
                            // must be a decimal string, or parseInt throws NumberFormatException.
                            // For example, ["3", "17"] becomes [3, 17].
                            for (final Object idElement : ancestorIds) {
                                final String id = (String) idElement;
                                idsList.add(Integer.parseInt(id));
                            }
                            activity.workTypes.add(new WorkTypeUploadBean(
                                    workType.getName(),
                                    Integer.parseInt(workType.getWorkCategoryId()),
                                    Integer.parseInt(workType.getWorkTypeId()),
                                    idsList
                            ));
                        }
                    }

                    // The label is built from the rebuilt list rather than from the resume, so it
                    // matches what WorkTypeClickListener later sends to the chooser.
                    Iterator<WorkTypeUploadBean> workTypeIterator = activity.workTypes.iterator();

                    while (workTypeIterator.hasNext()) {
                        WorkTypeUploadBean workTypeItem = workTypeIterator.next();
                        builder.append(workTypeItem.getName()).append("/");
                    }

                    // 去掉末尾多余的分隔符
                    if (builder.length() > 0) {
                        // This trims the trailing separator: names A and B build "A/B/", which
                        // becomes "A/B". An empty list leaves the builder empty, so the label is
                        // blank.
                        builder.replace(builder.length() - 1, builder.length(), "");
                    }

                    ((ResumeEditTwoBinding) activity.binding).workTypeText.setText(builder);
                    // The area is restored only when a province code has text. The city payload is
                    // then built without checking its own code. setLength(0) is needed because the
                    // builder still holds the work-type label.
                    if (AppUtils.hasText(resumeDetailBean.getProvinceCode())) {
                        builder.setLength(0);
                        activity.provinceArea = new AreaBean.Payload(
                                resumeDetailBean.getProvinceCode(),
                                resumeDetailBean.getProvince()
                        );
                        activity.cityArea = new AreaBean.Payload(
                                resumeDetailBean.getCityCode(),
                                resumeDetailBean.getCity()
                        );
                        // Only the city and district names are shown. The province payload is
                        // stored for the place chooser but never displayed.
                        AreaBean.Payload payload = activity.cityArea;
                        String areaName = payload.getAreaName();
                        builder.append(areaName);
                        // The district is appended only when both its code and its name have text,
                        // giving "City-District". Otherwise the text is the city name alone.
                        if (AppUtils.hasText(resumeDetailBean.getDistrictCode()) && AppUtils.hasText(resumeDetailBean.getDistrict())) {
                            activity.districtArea = new AreaBean.Payload(
                                    resumeDetailBean.getDistrictCode(),
                                    resumeDetailBean.getDistrict()
                            );
                            builder.append("-");
                            AreaBean.Payload districtPayload = activity.districtArea;
                            areaName = districtPayload.getAreaName();
                            builder.append(areaName);
                        }

                        ((ResumeEditTwoBinding) activity.binding).areaText.setText(builder);
                    }

                    // Each tag layout gets a fresh adapter over its own dictionary list. The
                    // selection code further down depends on these adapters being set first.
                    TagFlowLayout timeLimitLayout = ((ResumeEditTwoBinding) activity.binding).timeLimitTagLayout;
                    WorkerBusinessDictBean timeLimitDict = activity.businessDict;
                    List<WorkerBusinessDictBean.Payload.DictBean> timeLimits = timeLimitDict.getPayload().getTimeLimitList();
                    // The time limit, work mode and settle mode lists share the same adapter flags,
                    // while proficiency also shows each item's remark.
                    timeLimitLayout.setAdapter(new MixWorkTagAdapter(activity, timeLimits, false, false));
                    TagFlowLayout workModeLayout = ((ResumeEditTwoBinding) activity.binding).workModeTagLayout;
                    WorkerBusinessDictBean workModeDict = activity.businessDict;
                    List<WorkerBusinessDictBean.Payload.DictBean> workModes = workModeDict.getPayload().getWorkModeList();
                    workModeLayout.setAdapter(new MixWorkTagAdapter(activity, workModes, false, false));
                    TagFlowLayout proficiencyLayout = ((ResumeEditTwoBinding) activity.binding).proficiencyTagLayout;
                    WorkerBusinessDictBean proficiencyDict = activity.businessDict;
                    List<WorkerBusinessDictBean.Payload.DictBean> proficiencies = proficiencyDict.getPayload().getProficiencyList();
                    proficiencyLayout.setAdapter(new MixWorkTagAdapter(activity, proficiencies, false, true));
                    TagFlowLayout settleModeLayout = ((ResumeEditTwoBinding) activity.binding).settleModeTagLayout;
                    WorkerBusinessDictBean settleModeDict = activity.businessDict;
                    List<WorkerBusinessDictBean.Payload.DictBean> settleModes = settleModeDict.getPayload().getSettleModeList();
                    settleModeLayout.setAdapter(new MixWorkTagAdapter(activity, settleModes, false, false));
                    ((ResumeEditTwoBinding) activity.binding).settleModeTagLayout.setOnSelectListener(new SettleModeSelectListener(activity));
                    // This re-reads the same resume bean that the enclosing block already checked
                    // for null.
                    ResumeDetailBean savedResume = activity.resumeDetailBean;
                    if (savedResume != null) {
                        // 按已有简历选中对应的字典项
                        WorkerBusinessDictBean timeLimitDictBean = activity.businessDict;
                        Iterable timeLimitList = timeLimitDictBean.getPayload().getTimeLimitList();
                        int index;
                        Object item;
                        if (timeLimitList != null) {
                            // The index tracks the item's position in the dictionary list and is
                            // paired with getChildAt(index). Selection therefore relies on the
                            // layout's children following the list order. Matching uses
                            // Intrinsics.areEqual, which treats two nulls as equal. For example,
                            // codes [x, y, z] with a saved code y select position 1, and a code
                            // repeated in the list selects every match.
                            index = 0;

                            for (Iterator iterator = timeLimitList.iterator(); iterator.hasNext(); ++index) {
                                item = iterator.next();

                                if (Intrinsics.areEqual(((WorkerBusinessDictBean.Payload.DictBean) item).getItemCode(), savedResume.getTimeLimitCode())) {
                                    ((ResumeEditTwoBinding) activity.binding).timeLimitTagLayout.getAdapter().onSelected(index, ((ResumeEditTwoBinding) activity.binding).timeLimitTagLayout.getChildAt(index));
                                }
                            }
                        }


                        WorkerBusinessDictBean workModeDictBean = activity.businessDict;
                        Iterable workModeList = workModeDictBean.getPayload().getWorkModeList();
                        // Work mode repeats the same position scan, matched against the saved
                        // work-mode code.
                        if (workModeList != null) {
                            index = 0;

                            for (Iterator iterator = workModeList.iterator(); iterator.hasNext(); ++index) {
                                item = iterator.next();

                                if (Intrinsics.areEqual(((WorkerBusinessDictBean.Payload.DictBean) item).getItemCode(), savedResume.getWorkModeCode())) {
                                    ((ResumeEditTwoBinding) activity.binding).workModeTagLayout.getAdapter().onSelected(index, ((ResumeEditTwoBinding) activity.binding).workModeTagLayout.getChildAt(index));
                                }
                            }
                        }

                        WorkerBusinessDictBean proficiencyDictBean = activity.businessDict;
                        Iterable proficiencyList = proficiencyDictBean.getPayload().getProficiencyList();
                        // Proficiency repeats the same scan, matched against the saved proficiency
                        // code.
                        if (proficiencyList != null) {
                            index = 0;

                            for (Iterator iterator = proficiencyList.iterator(); iterator.hasNext(); ++index) {
                                item = iterator.next();

                                if (Intrinsics.areEqual(((WorkerBusinessDictBean.Payload.DictBean) item).getItemCode(), savedResume.getProficiencyCode())) {
                                    ((ResumeEditTwoBinding) activity.binding).proficiencyTagLayout.getAdapter().onSelected(index, ((ResumeEditTwoBinding) activity.binding).proficiencyTagLayout.getChildAt(index));
                                }
                            }
                        }

                        WorkerBusinessDictBean settleModeDictBean = activity.businessDict;
                        Iterable settleModeList = settleModeDictBean.getPayload().getSettleModeList();
                        // Settle mode uses the same scan, but a match also sets the wage section,
                        // like SettleModeSelectListener does for taps.
                        if (settleModeList != null) {
                            index = 0;

                            for (Iterator iterator = settleModeList.iterator(); iterator.hasNext(); ++index) {
                                Object settleItem = iterator.next();

                                WorkerBusinessDictBean.Payload.DictBean dictBean = (WorkerBusinessDictBean.Payload.DictBean) settleItem;
                                if (Intrinsics.areEqual(dictBean.getItemCode(), savedResume.getSettleModeCode())) {
                                    ((ResumeEditTwoBinding) activity.binding).settleModeTagLayout.getAdapter().onSelected(index, ((ResumeEditTwoBinding) activity.binding).settleModeTagLayout.getChildAt(index));
                                    // 面议时隐藏期望工资输入
                                    if (Intrinsics.areEqual("discuss", savedResume.getSettleModeCode())) {
                                        ((ResumeEditTwoBinding) activity.binding).wageSectionLayout.setVisibility(View.GONE);
                                        ((ResumeEditTwoBinding) activity.binding).changeSalaryLayoutBg.setVisibility(View.GONE);
                                        ((ResumeEditTwoBinding) activity.binding).wageEdit.setText("");
                                    } else {
                                        ((ResumeEditTwoBinding) activity.binding).wageSectionLayout.setVisibility(View.VISIBLE);
                                        ((ResumeEditTwoBinding) activity.binding).changeSalaryLayoutBg.setVisibility(View.VISIBLE);
                                    }

                                    AppCompatTextView wagesUnitView = ((ResumeEditTwoBinding) activity.binding).wageUnitText;
                                    // The wage unit text comes from the matched settle mode's
                                    // remark.
                                    AppUtils.setSafeText(wagesUnitView, dictBean.getRemark());
                                }
                            }
                        }
                    }
                    // A saved wage of exactly "0" is treated as unset and blanked, so the field
                    // shows empty instead of 0. Any other text, such as "0.0", is written as it
                    // is.
                    if (AppUtils.hasText(resumeDetailBean.getExpectedSalary()) && Intrinsics.areEqual("0", resumeDetailBean.getExpectedSalary())) {
                        // This writes back into the activity's resume bean, not only into the
                        // view.
                        resumeDetailBean.setExpectedSalary("");
                    }
                    AutoBoldEditText wagesEditText = ((ResumeEditTwoBinding) activity.binding).wageEdit;
                    AppUtils.setSafeText(wagesEditText, resumeDetailBean.getExpectedSalary());
                }
            } else {
                // A success without data or payload closes the screen, since none of the filling
                // above can run without the dictionary.
                activity.finish();
            }
        } else {
            // On failure, a null message, a blank message or a missing top activity shows nothing.
            // Otherwise the length decides between a dialog and a toast.
            String msg = apiResult.message;
            if (msg != null) {
                // The top activity hosts the message, so it appears on whichever screen is in
                // front, which may not be this one.
                Activity topActivity = ActivityUtils.getTopActivity();
                if (topActivity != null && AppUtils.hasText(msg)) {
                    // Messages longer than 15 characters open a dialog and shorter ones a toast. A
                    // 20-character message opens the dialog; a 10-character one is toasted.
                    if (msg.length() > 15) {
                        // 消息较长时用对话框显示
                        CommonDialog dialog = new CommonDialog(topActivity);
                        dialog.title = "提示";
                        dialog.setContent(msg);
                        dialog.leftText = "好的，知道了";
                        dialog.show();
                    } else {
                        // 显示 Toast 来提示
                        ToastUtils.show(topActivity, msg);
                    }
                }

            }
        }
    }
}
