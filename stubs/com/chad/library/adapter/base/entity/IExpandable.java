// Working replacement for the BaseRecyclerViewAdapterHelper library (not served): an item that owns sub-items which BaseQuickAdapter.expand/collapse show and hide below it.
package com.chad.library.adapter.base.entity;

import java.util.List;

/**
 * Contract behind {@code BaseQuickAdapter.expand(int)} and {@code collapse(int)}: the adapter reads
 * the sub-items and the expanded flag from the item and updates the flag itself.
 *
 * @param <T> type of the sub-items
 */
public interface IExpandable<T> {

    boolean isExpanded();

    void setExpanded(boolean expanded);

    /** The sub-items inserted below this item when it is expanded; may be null or empty. */
    List<T> getSubItems();
}
