/*
 * Declares a Dagger component with one inject overload for each of seven manager fragments. It
 * lists no modules or dependencies, so every presenter it supplies must come from an @Inject
 * constructor. DaggerAppFragmentCompoent implements it.
 */
package com.c503.module.manager.components;

import com.c503.module.manager.fragment.AddLngBoxFragment;
import com.c503.module.manager.fragment.AddTriggerFragment;
import com.c503.module.manager.fragment.LngBoxDetailFragment;
import com.c503.module.manager.fragment.LngBoxManagerFragment;
import com.c503.module.manager.fragment.ManagerStationFragment;
import com.c503.module.manager.fragment.TriggerDetailFragment;
import com.c503.module.manager.fragment.TriggerManagerFragment;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component
public interface AppFragmentCompoent {
    /**
     * Overloads are chosen by static type, so callers must pass the concrete fragment class, not a
     * base-class reference.
     */
    void inject(ManagerStationFragment fragment);

    void inject(LngBoxManagerFragment lngBoxManagerFragment);

    void inject(LngBoxDetailFragment lngBoxDetailFragment);

    void inject(AddLngBoxFragment addLngBoxFragment);

    void inject(TriggerManagerFragment triggerManagerFragment);

    void inject(AddTriggerFragment addTriggerFragment);

    void inject(TriggerDetailFragment triggerDetailFragment);
}
