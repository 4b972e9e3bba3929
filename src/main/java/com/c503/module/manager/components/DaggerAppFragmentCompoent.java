/*
 * Implements AppFragmentCompoent on Dagger's runtime types. When the component is constructed,
 * initialize builds three objects for each of the seven fragment types: a presenter provider, an
 * injector for the fragment's base class that takes that provider, and an injector for the
 * fragment that delegates to it. Each inject overload then runs its fragment's injector. The
 * Builder takes no modules or parent components, so builder().build() and create() yield the same
 * wiring. No provider is wrapped in a scoping provider, so each injection calls the presenter
 * factory again.
 */
package com.c503.module.manager.components;

import com.c503.module.common.base.BaseFragment;
import com.c503.module.common.base.BaseFragment_MembersInjector;
import com.c503.module.common.base.MVPListFragment;
import com.c503.module.common.base.MVPListFragment_MembersInjector;
import com.c503.module.manager.bean.LngBox;
import com.c503.module.manager.bean.StationRealTime;
import com.c503.module.manager.bean.Trigger;
import com.c503.module.manager.fragment.AddLngBoxFragment;
import com.c503.module.manager.fragment.AddTriggerFragment;
import com.c503.module.manager.fragment.LngBoxDetailFragment;
import com.c503.module.manager.fragment.LngBoxManagerFragment;
import com.c503.module.manager.fragment.ManagerStationFragment;
import com.c503.module.manager.fragment.TriggerDetailFragment;
import com.c503.module.manager.fragment.TriggerManagerFragment;
import com.c503.module.manager.mvp.presenter.AddLngBoxPresenter;
import com.c503.module.manager.mvp.presenter.AddLngBoxPresenter_Factory;
import com.c503.module.manager.mvp.presenter.AddTriggerPresenter;
import com.c503.module.manager.mvp.presenter.AddTriggerPresenter_Factory;
import com.c503.module.manager.mvp.presenter.LngBoxDetailPresenter;
import com.c503.module.manager.mvp.presenter.LngBoxDetailPresenter_Factory;
import com.c503.module.manager.mvp.presenter.LngBoxPresenter;
import com.c503.module.manager.mvp.presenter.LngBoxPresenter_Factory;
import com.c503.module.manager.mvp.presenter.StationPresenter;
import com.c503.module.manager.mvp.presenter.StationPresenter_Factory;
import com.c503.module.manager.mvp.presenter.TriggerDetailPresenter;
import com.c503.module.manager.mvp.presenter.TriggerDetailPresenter_Factory;
import com.c503.module.manager.mvp.presenter.TriggerPresenter;
import com.c503.module.manager.mvp.presenter.TriggerPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerAppFragmentCompoent implements AppFragmentCompoent {
  /**
   * Each provider and injector field is assigned once in initialize and not changed afterwards.
   */
  private Provider<StationPresenter> stationPresenterProvider;

  /**
   * The numeric suffixes only tell apart fields that share a base type but have different generic
   * arguments; they follow the order used in initialize.
   */
  private MembersInjector<MVPListFragment<StationRealTime, StationPresenter>>
      mVPListFragmentMembersInjector;

  private MembersInjector<ManagerStationFragment> managerStationFragmentMembersInjector;

  private Provider<LngBoxPresenter> lngBoxPresenterProvider;

  private MembersInjector<MVPListFragment<LngBox, LngBoxPresenter>>
      mVPListFragmentMembersInjector1;

  private MembersInjector<LngBoxManagerFragment> lngBoxManagerFragmentMembersInjector;

  private Provider<LngBoxDetailPresenter> lngBoxDetailPresenterProvider;

  private MembersInjector<BaseFragment<LngBoxDetailPresenter>> baseFragmentMembersInjector;

  private MembersInjector<LngBoxDetailFragment> lngBoxDetailFragmentMembersInjector;

  private Provider<AddLngBoxPresenter> addLngBoxPresenterProvider;

  private MembersInjector<BaseFragment<AddLngBoxPresenter>> baseFragmentMembersInjector1;

  private MembersInjector<AddLngBoxFragment> addLngBoxFragmentMembersInjector;

  private Provider<TriggerPresenter> triggerPresenterProvider;

  private MembersInjector<MVPListFragment<Trigger, TriggerPresenter>>
      mVPListFragmentMembersInjector2;

  private MembersInjector<TriggerManagerFragment> triggerManagerFragmentMembersInjector;

  private Provider<AddTriggerPresenter> addTriggerPresenterProvider;

  private MembersInjector<BaseFragment<AddTriggerPresenter>> baseFragmentMembersInjector2;

  private MembersInjector<AddTriggerFragment> addTriggerFragmentMembersInjector;

  private Provider<TriggerDetailPresenter> triggerDetailPresenterProvider;

  private MembersInjector<BaseFragment<TriggerDetailPresenter>> baseFragmentMembersInjector3;

  private MembersInjector<TriggerDetailFragment> triggerDetailFragmentMembersInjector;

  /**
   * Private, so instances come only from builder() or create(); all wiring is finished here,
   * before any inject call can run.
   */
  private DaggerAppFragmentCompoent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Shortcut for builder().build(), which works because the Builder has nothing to configure.
   */
  public static AppFragmentCompoent create() {
    return new Builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The presenter gets a no-op members injector: its factory builds it through the constructor,
    // and no field injection follows.
    this.stationPresenterProvider =
        StationPresenter_Factory.create(MembersInjectors.<StationPresenter>noOp());
    // Takes a no-op injector for MVPListFragment's own supertypes and the presenter provider it
    // uses to fill the fragment's injected member. The provider must be assigned first, because
    // create receives the field's current value and would get null otherwise.
    this.mVPListFragmentMembersInjector =
        MVPListFragment_MembersInjector.create(
            MembersInjectors.<MVPListFragment<StationRealTime, StationPresenter>>noOp(),
            stationPresenterProvider);
    // delegatingTo forwards straight to the MVPListFragment injector, so only members declared on
    // that base class are filled for ManagerStationFragment.
    this.managerStationFragmentMembersInjector =
        MembersInjectors.delegatingTo(mVPListFragmentMembersInjector);
    // The same provider, base injector and delegate sequence repeats for the LngBox list screen.
    this.lngBoxPresenterProvider =
        LngBoxPresenter_Factory.create(MembersInjectors.<LngBoxPresenter>noOp());
    this.mVPListFragmentMembersInjector1 =
        MVPListFragment_MembersInjector.create(
            MembersInjectors.<MVPListFragment<LngBox, LngBoxPresenter>>noOp(),
            lngBoxPresenterProvider);
    this.lngBoxManagerFragmentMembersInjector =
        MembersInjectors.delegatingTo(mVPListFragmentMembersInjector1);
    // Detail and add screens extend BaseFragment rather than MVPListFragment, so their chains go
    // through BaseFragment_MembersInjector; the order of steps is unchanged.
    this.lngBoxDetailPresenterProvider =
        LngBoxDetailPresenter_Factory.create(MembersInjectors.<LngBoxDetailPresenter>noOp());
    this.baseFragmentMembersInjector =
        BaseFragment_MembersInjector.create(
            MembersInjectors.<BaseFragment<LngBoxDetailPresenter>>noOp(),
            lngBoxDetailPresenterProvider);
    this.lngBoxDetailFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseFragmentMembersInjector);
    this.addLngBoxPresenterProvider =
        AddLngBoxPresenter_Factory.create(MembersInjectors.<AddLngBoxPresenter>noOp());
    this.baseFragmentMembersInjector1 =
        BaseFragment_MembersInjector.create(
            MembersInjectors.<BaseFragment<AddLngBoxPresenter>>noOp(),
            addLngBoxPresenterProvider);
    this.addLngBoxFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseFragmentMembersInjector1);
    // The Trigger list screen reuses the MVPListFragment chain, with Trigger as the item type.
    this.triggerPresenterProvider =
        TriggerPresenter_Factory.create(MembersInjectors.<TriggerPresenter>noOp());
    this.mVPListFragmentMembersInjector2 =
        MVPListFragment_MembersInjector.create(
            MembersInjectors.<MVPListFragment<Trigger, TriggerPresenter>>noOp(),
            triggerPresenterProvider);
    this.triggerManagerFragmentMembersInjector =
        MembersInjectors.delegatingTo(mVPListFragmentMembersInjector2);
    // The AddTrigger chain is built the same way as the AddLngBox chain.
    this.addTriggerPresenterProvider =
        AddTriggerPresenter_Factory.create(MembersInjectors.<AddTriggerPresenter>noOp());
    this.baseFragmentMembersInjector2 =
        BaseFragment_MembersInjector.create(
            MembersInjectors.<BaseFragment<AddTriggerPresenter>>noOp(),
            addTriggerPresenterProvider);
    this.addTriggerFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseFragmentMembersInjector2);
    // The last chain, for TriggerDetailFragment, also runs through BaseFragment.
    this.triggerDetailPresenterProvider =
        TriggerDetailPresenter_Factory.create(MembersInjectors.<TriggerDetailPresenter>noOp());
    this.baseFragmentMembersInjector3 =
        BaseFragment_MembersInjector.create(
            MembersInjectors.<BaseFragment<TriggerDetailPresenter>>noOp(),
            triggerDetailPresenterProvider);
    this.triggerDetailFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseFragmentMembersInjector3);
  }

  /**
   * Fills the fragment's presenter member through the delegate chain; the fragment must call this
   * before it first uses the presenter, because nothing here runs it automatically.
   */
  @Override
  public void inject(ManagerStationFragment fragment) {
    managerStationFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Same pattern as the others: one injector call per fragment type.
   */
  @Override
  public void inject(LngBoxManagerFragment lngBoxManagerFragment) {
    lngBoxManagerFragmentMembersInjector.injectMembers(lngBoxManagerFragment);
  }

  @Override
  public void inject(LngBoxDetailFragment lngBoxDetailFragment) {
    lngBoxDetailFragmentMembersInjector.injectMembers(lngBoxDetailFragment);
  }

  @Override
  public void inject(AddLngBoxFragment addLngBoxFragment) {
    addLngBoxFragmentMembersInjector.injectMembers(addLngBoxFragment);
  }

  @Override
  public void inject(TriggerManagerFragment triggerManagerFragment) {
    triggerManagerFragmentMembersInjector.injectMembers(triggerManagerFragment);
  }

  @Override
  public void inject(AddTriggerFragment addTriggerFragment) {
    addTriggerFragmentMembersInjector.injectMembers(addTriggerFragment);
  }

  /**
   * Runs the BaseFragment chain that was built last in initialize.
   */
  @Override
  public void inject(TriggerDetailFragment triggerDetailFragment) {
    triggerDetailFragmentMembersInjector.injectMembers(triggerDetailFragment);
  }

  /**
   * Holds no state; the private constructor leaves builder() in the outer class as the only way to
   * get one.
   */
  public static final class Builder {
    private Builder() {}

    /**
     * Each call returns a separate component with its own providers and injectors.
     */
    public AppFragmentCompoent build() {
      return new DaggerAppFragmentCompoent(this);
    }
  }
}
