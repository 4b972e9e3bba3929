/*
 * Implements AppActivityComponent. The builder requires an AppComponent, and the constructor wires
 * a LoginPresenter provider into a BaseActivity members injector. Each inject call then applies
 * the matching injector to the activity passed in. This wiring runs once per component instance in
 * initialize, so every later inject call on that instance shares the same injectors.
 */
package com.cyvovik.zhlng.components;

import com.c503.module.common.base.BaseActivity;
import com.c503.module.common.base.BaseActivity_MembersInjector;
import com.c503.module.common.di.components.AppComponent;
import com.cyvovik.zhlng.AppStart;
import com.cyvovik.zhlng.LoginActivity;
import com.cyvovik.zhlng.mvp.presenter.LoginPresenter;
import com.cyvovik.zhlng.mvp.presenter.LoginPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerAppActivityComponent implements AppActivityComponent {
  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<BaseActivity<LoginPresenter>> baseActivityMembersInjector;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private DaggerAppActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: the presenter provider must exist before the BaseActivity injector that
   * takes it, and that injector must exist before the LoginActivity injector that delegates to it.
   */
  private void initialize(final Builder builder) {
    this.loginPresenterProvider = LoginPresenter_Factory.create(MembersInjectors.<LoginPresenter>noOp());
    this.baseActivityMembersInjector = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), loginPresenterProvider);
    this.loginActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector);
  }

  @Override
  public void inject(AppStart activity) {
    // AppStart gets no members here, so a no-op injector is applied.
    MembersInjectors.<AppStart>noOp().injectMembers(activity);
  }

  @Override
  public void inject(LoginActivity activity) {
    loginActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException if appComponent(...) was never called.
     */
    public AppActivityComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerAppActivityComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
