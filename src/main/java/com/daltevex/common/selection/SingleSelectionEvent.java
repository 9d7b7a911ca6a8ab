package com.daltevex.common.selection;

import java.util.EventObject;

/**
 * Event telling the value that a single selection now holds.
 */
public class SingleSelectionEvent<T> extends EventObject {
    private final T currentSelection;

    public SingleSelectionEvent(Object source, T currentSelection) {
        super(source);
        this.currentSelection = currentSelection;
    }

    public T getCurrentSelection() {
        return currentSelection;
    }
}
