package com.quavotia.library.pickerview.model;

/**
 * An item the options picker can show: the picker reads each wheel entry's text from it.
 */
public interface IPickerViewData {

    String getPickerViewText();
}
