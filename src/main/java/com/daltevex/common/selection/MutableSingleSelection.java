/*
 * Holds one current value and sends an event with the newly set value to each registered listener
 * on every set, even when the value is unchanged.
 */
package com.daltevex.common.selection;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A single selected value that tells its listeners each time it is set.
 */
public class MutableSingleSelection<T> {
    /**
     * Copy-on-write, so a listener may add or remove listeners while it is being told; such
     * changes take effect from the next set.
     */
    private final List<SingleSelectionListener<T>> listeners = new CopyOnWriteArrayList<SingleSelectionListener<T>>();
    private T selected;

    public MutableSingleSelection(T selected) {
        this.selected = selected;
    }

    public T getSelected() {
        return selected;
    }

    public void setSelected(T selected) {
        this.selected = selected;
        SingleSelectionEvent<T> event = new SingleSelectionEvent<T>(this, selected);
        for (SingleSelectionListener<T> listener : listeners) {
            listener.selectionChanged(event);
        }
    }

    public void addSingleSelectionListener(SingleSelectionListener<T> listener) {
        listeners.add(listener);
    }

    public void removeSingleSelectionListener(SingleSelectionListener<T> listener) {
        listeners.remove(listener);
    }
}
