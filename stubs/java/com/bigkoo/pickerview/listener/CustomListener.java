// Stand-in for bigkoo Android-PickerView 3.x (com.bigkoo.pickerview), written from this app's calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Receives the picker's custom layout (Builder.setLayoutRes) once it is inflated.
 */
public interface CustomListener {
    void customLayout(View v);
}
