/*
 * Maps this module's layout resources to their data binding classes. The static table layoutIds
 * turns each R.layout id into a local case number from 1 to 22. getDataBinder switches on that
 * number, checks the root view's tag against the expected "layout/<name>_0" string, and constructs
 * the matching binding on that view. getLayoutId goes the other way, turning such a tag back into
 * an R.layout id through InnerLayoutIdLookup.sKeys. collectDependencies supplies three further
 * mappers, from the data binding base adapters, com.chad.library and com.branelor.basic_core,
 * which are asked about layouts this table does not know.
 */
package com.branelor.worker;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ActAboutBinding;
import app.databinding.ActChoosePlaceBinding;
import app.databinding.ActResumeEditTwoBinding;
import app.databinding.ActSearchWorkTypeBinding;
import app.databinding.ActSettingBinding;
import app.databinding.ChooseWorkTypeBindingImpl;
import app.databinding.ActEnrollWorkBindingImpl;
import app.databinding.ItemReportRecordBindingImpl;
import app.databinding.ListPageBindingImpl;
import app.databinding.LoginGetCodeBindingImpl;
import app.databinding.LoginVerifyCodeBindingImpl;
import app.databinding.LogoffSuccessActivityBinding;
import app.databinding.FragWorkListBindingImpl;
import app.databinding.FragMyCenterBindingImpl;
import app.databinding.ReportActivityBinding;
import app.databinding.ReportDetailBinding;
import app.databinding.ResumeDisplayBindingImpl;
import app.databinding.ActResumeEditOneBindingImpl;
import app.databinding.ActSplashBindingImpl;
import app.databinding.ItemMixWorkTagBindingImpl;
import app.databinding.ActMainBindingImpl;
import app.databinding.WorkDetailBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are R.layout ids and values are the case numbers used by getDataBinder.
     * SparseIntArray.get returns 0 for a missing key, which is why 0 is never a case number and
     * stands for an unknown layout.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(22);

    static {
        // Each put ties a layout to one switch case. Adding a layout needs a new number here, a
        // matching case in getDataBinder and a tag entry in InnerLayoutIdLookup.sKeys; otherwise
        // binding it returns null or the reverse tag lookup gives 0.
        layoutIds.put(R.layout.act_about, 1);
        layoutIds.put(R.layout.act_choose_place, 2);
        layoutIds.put(R.layout.act_choose_work_type, 3);
        layoutIds.put(R.layout.act_enroll_work, 4);
        layoutIds.put(R.layout.act_enroll_work_list, 5);
        // ReportRecordActivity's list page: the same views and root tag as act_enroll_work_list
        layoutIds.put(R.layout.a_list_page, 5);
        layoutIds.put(R.layout.act_login_get_code, 6);
        layoutIds.put(R.layout.act_login_verify_code, 7);
        layoutIds.put(R.layout.act_logoff_success, 8);
        layoutIds.put(R.layout.act_main, 9);
        layoutIds.put(R.layout.act_report, 10);
        layoutIds.put(R.layout.act_report_detail, 11);
        layoutIds.put(R.layout.act_resume_display, 12);
        layoutIds.put(R.layout.act_resume_edit_one, 13);
        layoutIds.put(R.layout.act_resume_edit_two, 14);
        layoutIds.put(R.layout.act_search_work_type, 15);
        layoutIds.put(R.layout.act_setting, 16);
        layoutIds.put(R.layout.act_splash, 17);
        layoutIds.put(R.layout.act_work_detail, 18);
        layoutIds.put(R.layout.frag_my_center, 19);
        layoutIds.put(R.layout.frag_work_list, 20);
        layoutIds.put(R.layout.item_mix_work_tag, 21);
        layoutIds.put(R.layout.item_report_record, 22);
    }

    /**
     * Builds a fresh list of three mappers from other modules on every call, so layouts declared
     * there can be resolved alongside this table; the initial capacity matches the three adds.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.branelor.basic_core.DataBinderMapperImpl());
        return result;
    }

    /**
     * Resolves a single-root layout: the layout id becomes a case number, the root's tag is
     * checked, and the binding is built on the view. For example, R.layout.act_main gives 9, the
     * tag must equal "layout/act_main_0", and an ActMainBindingImpl is returned. Passing a view
     * tagged "layout/act_setting_0" with that id throws IllegalArgumentException instead. Layouts
     * missing from layoutIds return null without reading the view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // Only positive numbers are switch cases, so an unknown layout skips the tag check
        // entirely.
        if(localizedLayoutId > 0) {
            // The tag is read once and compared with equals in each case, so it must be exactly
            // the expected String. A null tag fails here for every known layout, before any case
            // runs.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts exactly one tag string. The binding class chosen does not always
            // follow the layout name: act_choose_work_type builds ChooseWorkTypeBindingImpl and
            // act_report builds ReportActivityBinding.
            switch(localizedLayoutId) {
                case  1: {
                    if ("layout/act_about_0".equals(tag)) {
                        return new ActAboutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for act_about is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/act_choose_place_0".equals(tag)) {
                        return new ActChoosePlaceBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for act_choose_place is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/act_choose_work_type_0".equals(tag)) {
                        return new ChooseWorkTypeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for act_choose_work_type is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/act_enroll_work_0".equals(tag)) {
                        return new ActEnrollWorkBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for act_enroll_work is invalid. Received: " + tag);
                }
                // Reached for both act_enroll_work_list and a_list_page, and both build
                // ListPageBindingImpl. Any other tag is rejected, including
                // "layout/a_list_page_0".
                case  5: {
                    if ("layout/act_enroll_work_list_0".equals(tag)) {
                        return new ListPageBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for act_enroll_work_list is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/act_login_get_code_0".equals(tag)) {
                        return new LoginGetCodeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for act_login_get_code is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/act_login_verify_code_0".equals(tag)) {
                        return new LoginVerifyCodeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for act_login_verify_code is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/act_logoff_success_0".equals(tag)) {
                        return new LogoffSuccessActivityBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for act_logoff_success is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/act_main_0".equals(tag)) {
                        return new ActMainBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for act_main is invalid. Received: " + tag);
                }
                case  10: {
                    if ("layout/act_report_0".equals(tag)) {
                        return new ReportActivityBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for act_report is invalid. Received: " + tag);
                }
                case  11: {
                    if ("layout/act_report_detail_0".equals(tag)) {
                        return new ReportDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for act_report_detail is invalid. Received: " + tag);
                }
                case  12: {
                    if ("layout/act_resume_display_0".equals(tag)) {
                        return new ResumeDisplayBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for act_resume_display is invalid. Received: " + tag);
                }
                case  13: {
                    if ("layout/act_resume_edit_one_0".equals(tag)) {
                        return new ActResumeEditOneBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for act_resume_edit_one is invalid. Received: " + tag);
                }
                case  14: {
                    if ("layout/act_resume_edit_two_0".equals(tag)) {
                        return new ActResumeEditTwoBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for act_resume_edit_two is invalid. Received: " + tag);
                }
                case  15: {
                    if ("layout/act_search_work_type_0".equals(tag)) {
                        return new ActSearchWorkTypeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for act_search_work_type is invalid. Received: " + tag);
                }
                case  16: {
                    if ("layout/act_setting_0".equals(tag)) {
                        return new ActSettingBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for act_setting is invalid. Received: " + tag);
                }
                case  17: {
                    if ("layout/act_splash_0".equals(tag)) {
                        return new ActSplashBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for act_splash is invalid. Received: " + tag);
                }
                case  18: {
                    if ("layout/act_work_detail_0".equals(tag)) {
                        return new WorkDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for act_work_detail is invalid. Received: " + tag);
                }
                case  19: {
                    if ("layout/frag_my_center_0".equals(tag)) {
                        return new FragMyCenterBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for frag_my_center is invalid. Received: " + tag);
                }
                case  20: {
                    if ("layout/frag_work_list_0".equals(tag)) {
                        return new FragWorkListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for frag_work_list is invalid. Received: " + tag);
                }
                case  21: {
                    if ("layout/item_mix_work_tag_0".equals(tag)) {
                        return new ItemMixWorkTagBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_mix_work_tag is invalid. Received: " + tag);
                }
                case  22: {
                    if ("layout/item_report_record_0".equals(tag)) {
                        return new ItemReportRecordBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_report_record is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id is not in layoutIds, because every case above either
        // returns or throws.
        return null;
    }

    /**
     * Variant for layouts bound from several root views. For a known layout it throws if the first
     * root has no tag, and on every path it then returns null, so this mapper builds no binding
     * from a view array.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read, which avoids an index error.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverses the tag check by mapping a root tag back to its R.layout id; for example,
     * "layout/act_splash_0" gives R.layout.act_splash. A null or unrecognised tag yields 0, the
     * same no-layout value that layoutIds uses.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // HashMap.get returns null for a missing key, so the Integer is checked before unboxing to
        // avoid a NullPointerException.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * As a static nested holder, its map is filled the first time getLayoutId touches sKeys, not
     * when the outer mapper class loads.
     */
    public static class InnerLayoutIdLookup {
        /**
         * Holds one entry per tag tested in getDataBinder, 22 in all. No key maps to
         * R.layout.a_list_page, so "layout/act_enroll_work_list_0" always resolves to
         * act_enroll_work_list.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<>(22);

        static {
            sKeys.put("layout/act_about_0", R.layout.act_about);
            sKeys.put("layout/act_choose_place_0", R.layout.act_choose_place);
            sKeys.put("layout/act_choose_work_type_0", R.layout.act_choose_work_type);
            sKeys.put("layout/act_enroll_work_0", R.layout.act_enroll_work);
            sKeys.put("layout/act_enroll_work_list_0", R.layout.act_enroll_work_list);
            sKeys.put("layout/act_login_get_code_0", R.layout.act_login_get_code);
            sKeys.put("layout/act_login_verify_code_0", R.layout.act_login_verify_code);
            sKeys.put("layout/act_logoff_success_0", R.layout.act_logoff_success);
            sKeys.put("layout/act_main_0", R.layout.act_main);
            sKeys.put("layout/act_report_0", R.layout.act_report);
            sKeys.put("layout/act_report_detail_0", R.layout.act_report_detail);
            sKeys.put("layout/act_resume_display_0", R.layout.act_resume_display);
            sKeys.put("layout/act_resume_edit_one_0", R.layout.act_resume_edit_one);
            sKeys.put("layout/act_resume_edit_two_0", R.layout.act_resume_edit_two);
            sKeys.put("layout/act_search_work_type_0", R.layout.act_search_work_type);
            sKeys.put("layout/act_setting_0", R.layout.act_setting);
            sKeys.put("layout/act_splash_0", R.layout.act_splash);
            sKeys.put("layout/act_work_detail_0", R.layout.act_work_detail);
            sKeys.put("layout/frag_my_center_0", R.layout.frag_my_center);
            sKeys.put("layout/frag_work_list_0", R.layout.frag_work_list);
            sKeys.put("layout/item_mix_work_tag_0", R.layout.item_mix_work_tag);
            sKeys.put("layout/item_report_record_0", R.layout.item_report_record);
        }
    }
}
