package com.daltevex.common.selection;

/**
 * Listener told each time a single selection is set.
 */
public interface SingleSelectionListener<T> {
    void selectionChanged(SingleSelectionEvent<T> event);
}
