/*
 * Wires the views of an add-station form into an AddStationFragment and later detaches them. The
 * constructor looks up each view by resource id inside the inflated source view and stores it in a
 * fragment field. It then attaches debounced click listeners to five views, and every listener
 * forwards to the fragment's single onClick. unbind reverses both steps and may run only once.
 * After it runs, the fragment's view fields are null and none of the five clickable views keeps a
 * listener that references the fragment.
 */
package com.c503.module.manager.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.c503.module.manager.R;

public class AddStationFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being populated; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private AddStationFragment target;

  /**
   * These clickable views are held by the binding itself, so listener removal in unbind does not
   * depend on the fragment fields, which unbind clears first.
   */
  private View mImgStationAddressView;

  private View mRltStationTypeView;

  private View mBtnSaveView;

  /**
   * The company and contact rows carry only a click handler and are never stored on the fragment,
   * so these fields are the only way unbind can reach them.
   */
  private View mCompanyRelativeView;

  private View mContactRelativeView;

  /**
   * Must run on the UI thread because it touches views. Every id must exist inside source with the
   * expected widget type; otherwise the lookup throws and binding stops partway, leaving some
   * fields assigned and others not.
   */
  @UiThread
  public AddStationFragment_ViewBinding(final AddStationFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text only names the field in the exception message when a lookup fails; it has no
    // effect on binding.
    target.mTvStationNamweHtml = Utils.findRequiredViewAsType(source, R.id.mng_station_name_html_tv, "field 'mTvStationNamweHtml'", TextView.class);
    target.mEdtStationNamwe = Utils.findRequiredViewAsType(source, R.id.mng_station_name_edt, "field 'mEdtStationNamwe'", EditText.class);
    target.mTvStationShortNameHtml = Utils.findRequiredViewAsType(source, R.id.mng_station_short_name_html_tv, "field 'mTvStationShortNameHtml'", TextView.class);
    target.mEdtStationShortName = Utils.findRequiredViewAsType(source, R.id.mng_station_short_name_edt, "field 'mEdtStationShortName'", EditText.class);
    target.mEdtAddress = Utils.findRequiredViewAsType(source, R.id.mng_station_address_edt, "field 'mEdtAddress'", EditText.class);
    target.mTvStationTypeHtml = Utils.findRequiredViewAsType(source, R.id.mng_station_type_html_tv, "field 'mTvStationTypeHtml'", TextView.class);
    target.mTvStationAddressHtml = Utils.findRequiredViewAsType(source, R.id.mng_station_address_html_tv, "field 'mTvStationAddressHtml'", TextView.class);
    target.mTvStationLocationHtml = Utils.findRequiredViewAsType(source, R.id.mng_station_address_tv, "field 'mTvStationLocationHtml'", TextView.class);
    target.mTvStationCompanyHtml = Utils.findRequiredViewAsType(source, R.id.mng_station_company_describe_tv, "field 'mTvStationCompanyHtml'", TextView.class);
    target.mTvStationCompany = Utils.findRequiredViewAsType(source, R.id.mng_station_company_tv, "field 'mTvStationCompany'", TextView.class);
    target.mTvStationContactHtml = Utils.findRequiredViewAsType(source, R.id.mng_station_contact_html_tv, "field 'mTvStationContactHtml'", TextView.class);
    target.mTvStationContact = Utils.findRequiredViewAsType(source, R.id.mng_station_contact_tv, "field 'mTvStationContact'", TextView.class);
    target.mTvContactPhoneHtml = Utils.findRequiredViewAsType(source, R.id.mng_station_contact_phone_html_tv, "field 'mTvContactPhoneHtml'", TextView.class);
    target.mTvContactPhone = Utils.findRequiredViewAsType(source, R.id.mng_station_phone_tv, "field 'mTvContactPhone'", TextView.class);
    target.mTvStationVolumeHtml = Utils.findRequiredViewAsType(source, R.id.mng_station_volume_html_tv, "field 'mTvStationVolumeHtml'", TextView.class);
    target.mEdtStationVolume = Utils.findRequiredViewAsType(source, R.id.mng_station_volume_edt, "field 'mEdtStationVolume'", EditText.class);
    target.mEdtStationAbstract = Utils.findRequiredViewAsType(source, R.id.mng_station_abstract_edt, "field 'mEdtStationAbstract'", EditText.class);
    target.mTvStationType = Utils.findRequiredViewAsType(source, R.id.mng_station_type_tv, "field 'mTvStationType'", TextView.class);
    target.mTvStationAddress = Utils.findRequiredViewAsType(source, R.id.mng_station_address_lat_tv, "field 'mTvStationAddress'", TextView.class);
    // For a view that is both stored and clickable, the lookup is split: findRequiredView fetches
    // the plain View for the listener, and castView checks the type before it is assigned to the
    // fragment field.
    view = Utils.findRequiredView(source, R.id.mng_station_address_img, "field 'mImgStationAddress' and method 'onClick'");
    target.mImgStationAddress = Utils.castView(view, R.id.mng_station_address_img, "field 'mImgStationAddress'", ImageView.class);
    mImgStationAddressView = view;
    // The debounced listener drops a second click that arrives before the first has been handled,
    // so a quick double tap calls onClick once. Because every listener passes the tapped view,
    // onClick must tell the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mng_station_type_relative, "field 'mRltStationType' and method 'onClick'");
    target.mRltStationType = Utils.castView(view, R.id.mng_station_type_relative, "field 'mRltStationType'", RelativeLayout.class);
    mRltStationTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mnt_station_add_save_btn, "field 'mBtnSave' and method 'onClick'");
    target.mBtnSave = Utils.castView(view, R.id.mnt_station_add_save_btn, "field 'mBtnSave'", Button.class);
    mBtnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // There is no fragment field here, only the click handler, so the failure message names just
    // the method.
    view = Utils.findRequiredView(source, R.id.mng_station_company_relative, "method 'onClick'");
    mCompanyRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mng_station_contact_relative, "method 'onClick'");
    mContactRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call super, or these references and listeners stay in
   * place.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddStationFragment target = this.target;
    // target is read and nulled before any other work, so a repeated unbind fails at once instead
    // of touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment fields lets the old view hierarchy be collected while the fragment
    // instance itself lives on.
    target.mTvStationNamweHtml = null;
    target.mEdtStationNamwe = null;
    target.mTvStationShortNameHtml = null;
    target.mEdtStationShortName = null;
    target.mEdtAddress = null;
    target.mTvStationTypeHtml = null;
    target.mTvStationAddressHtml = null;
    target.mTvStationLocationHtml = null;
    target.mTvStationCompanyHtml = null;
    target.mTvStationCompany = null;
    target.mTvStationContactHtml = null;
    target.mTvStationContact = null;
    target.mTvContactPhoneHtml = null;
    target.mTvContactPhone = null;
    target.mTvStationVolumeHtml = null;
    target.mEdtStationVolume = null;
    target.mEdtStationAbstract = null;
    target.mTvStationType = null;
    target.mTvStationAddress = null;
    target.mImgStationAddress = null;
    target.mRltStationType = null;
    target.mBtnSave = null;

    // Removing each listener drops an anonymous object that captured target; the binding's own
    // view references are then cleared as well.
    mImgStationAddressView.setOnClickListener(null);
    mImgStationAddressView = null;
    mRltStationTypeView.setOnClickListener(null);
    mRltStationTypeView = null;
    mBtnSaveView.setOnClickListener(null);
    mBtnSaveView = null;
    mCompanyRelativeView.setOnClickListener(null);
    mCompanyRelativeView = null;
    mContactRelativeView.setOnClickListener(null);
    mContactRelativeView = null;
  }
}
