// Working replacement for the BaseRecyclerViewAdapterHelper library (not served): an item that tells a multi-type adapter which row type (and so which layout) it is.
package com.chad.library.adapter.base.entity;

/**
 * Implemented by items shown in a {@link com.chad.library.adapter.base.BaseMultiItemQuickAdapter}.
 * The returned type must have been registered with {@code addItemType}.
 */
public interface MultiItemEntity {

    int getItemType();
}
