// Stand-in for Android-PickerView 4.x (com.contrarywind) IPickerViewData: an option that supplies its own wheel text.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
