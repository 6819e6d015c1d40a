/*
 * Stand-in for PickerView (com.contrarywind), which no registry serves: the app's picker items
 * implement this to give the text the picker shows.
 */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
