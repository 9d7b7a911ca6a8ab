/*
 * Keeps a check box menu item in step with a two-valued selection that belongs to whichever data
 * view the application has active. On activation the subclass's getSelection supplies that view's
 * selection. The item then listens to it, shows it as checked when it holds selectedValue, and
 * becomes enabled. A click writes selectedValue or unselectedValue back. Deactivation detaches the
 * listener and disables the item.
 */
package com.daltevex.jdaf;

import com.jidesoft.app.framework.DataView;
import com.jidesoft.app.framework.gui.DataViewAdapter;
import com.jidesoft.app.framework.gui.DataViewEvent;
import com.jidesoft.app.framework.gui.GUIApplication;
import com.daltevex.common.selection.MutableSingleSelection;
import com.daltevex.common.selection.SingleSelectionEvent;
import com.daltevex.common.selection.SingleSelectionListener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Action;
import javax.swing.JCheckBoxMenuItem;

public abstract class FocusTrackingCheckBoxMenuItem<T> extends JCheckBoxMenuItem {
    private MutableSingleSelection<T> selection;
    private final T selectedValue;

    private final SingleSelectionListener<T> selectionListener = new SingleSelectionListener<T> () {
        public void selectionChanged(SingleSelectionEvent<T> event) {
            // Checked only while the selection holds selectedValue; any other value unchecks the
            // item.
            setSelected(event.getCurrentSelection().equals(selectedValue));
        }
    };

    public FocusTrackingCheckBoxMenuItem(Action action, T selectedValue, final T unselectedValue, GUIApplication application) {
        super(action);

        this.selectedValue = selectedValue;

        application.addDataViewListener(new DataViewAdapter() {
            public void dataViewActivated(DataViewEvent e) {
                updateSelection(e.getDataView());
            }

            public void dataViewDeactivated(DataViewEvent e) {
                updateSelection(null);
            }
        });
        addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (selection != null) {
                    // Swing toggles the check state before firing the action, so a click that
                    // checks the item writes selectedValue and one that unchecks it writes
                    // unselectedValue.
                    selection.setSelected(isSelected() ? selectedValue : unselectedValue);
                }
            }
        });
        // Stays disabled until a data view with a non-null selection is activated.
        setEnabled(false);
    }

    private void updateSelection(DataView dataView) {
        MutableSingleSelection<T> newSelection = null;
        if (dataView != null) {
            newSelection = getSelection(dataView);
        }
        // Compares by identity, so activating a view whose selection is already attached registers
        // the listener no second time.
        if (newSelection != selection) {
            if (selection != null) {
                setEnabled(false);
                selection.removeSingleSelectionListener(selectionListener);
            }
            selection = newSelection;
            if (selection != null) {
                selection.addSingleSelectionListener(selectionListener);
                // Syncs the check state at once, because the listener reports only later changes.
                setSelected(selection.getSelected().equals(selectedValue));
                setEnabled(true);
            }
        }
    }

    protected abstract MutableSingleSelection<T> getSelection(DataView dataView);
}
