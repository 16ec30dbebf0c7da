/*
 * Holds references to a list screen's views, a RecyclerView inside a SmartRefreshLayout plus a
 * MultiStateView and header, along with a HeaderClickHandler that subclasses store through
 * setHandler. Subclasses pass in the views they located, and this class keeps them in final
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resume.observers.WorkListFragment.HeaderClickHandler;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class FragWorkListBinding extends ViewDataBinding {
  public final AppCompatImageView statusIcon;

  public final LinearLayout headerLayout;

  public final MultiStateView stateView;

  public final RelativeLayout toolbarLayout;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public final AppCompatTextView titleText;

  public final AppCompatTextView rightText;

  public HeaderClickHandler mHandler;

  /**
   * The actionbar argument is accepted but not kept in any field here.
   */
  public FragWorkListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarCommon actionbar, AppCompatImageView statusIcon, LinearLayout headerLayout,
      MultiStateView stateView, RelativeLayout toolbarLayout, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, AppCompatTextView titleText, AppCompatTextView rightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusIcon = statusIcon;
    this.headerLayout = headerLayout;
    this.stateView = stateView;
    this.toolbarLayout = toolbarLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.rightText = rightText;
  }

  /**
   * Implementations decide what setting the handler triggers. This class only declares the
   * mHandler field the handler is meant to fill.
   */
  public abstract void setHandler(HeaderClickHandler handler);
}
