/*
 * Binds SearchFragment's views once the layout is inflated. The constructor looks up the
 * RecyclerView and EditText by id into the fragment's fields, and wires the search button's clicks
 * to onClick, keeping that button so unbind can detach it. unbind nulls the fields and the
 * listener; calling it a second time throws IllegalStateException.
 */
package com.c503.module.map.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.c503.module.map.R;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  private View view2131493185;

  @UiThread
  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type; the string only names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.map_search_rcl, "field 'mRecyclerView'", RecyclerView.class);
    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.map_search_station_name_edt, "field 'mEdtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.map_search_tv, "method 'onClick'");
    view2131493185 = view;
    // The debouncing listener ignores a tap that arrives while a previous one is still being
    // handled, so a quick double tap starts one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEdtSearch = null;

    view2131493185.setOnClickListener(null);
    view2131493185 = null;
  }
}
