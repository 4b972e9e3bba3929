// Stand-in for bigkoo Android-PickerView 3.x (com.bigkoo.pickerview), written from this app's calls.
package com.bigkoo.pickerview.model;

/**
 * An option that supplies its own text in OptionsPickerView.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
