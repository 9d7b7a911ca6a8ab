/*
 * Shows one value of a single selection as a radio menu item, labelled with the value's toString,
 * for whichever data view is active. Several items with different values can share one selection:
 * clicking an item sets the selection to its value, and each item's listener checks it only when
 * the selection equals its own value. On activation the subclass's getSelection supplies the
 * selection and vetoEnable decides whether the item is enabled. Deactivation detaches the listener
 * and disables the item.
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

import javax.swing.JRadioButtonMenuItem;

public abstract class FocusTrackingRadioButtonMenuItem<T> extends JRadioButtonMenuItem {
    private MutableSingleSelection<T> selection;
    private final T value;
    private GUIApplication application;

    private final SingleSelectionListener<T> selectionListener = new SingleSelectionListener<T> () {
        public void selectionChanged(SingleSelectionEvent<T> event) {
            setSelected(event.getCurrentSelection().equals(value));
        }
    };

    public FocusTrackingRadioButtonMenuItem(T value, GUIApplication application) {
        // The value must be non-null, since its toString becomes the label.
        super(value.toString());
        
        this.value = value;
        this.application = application;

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
                    // Any other item listening to the same selection unchecks itself through its
                    // own listener.
                    selection.setSelected(value);
                }
            }
        });
        setEnabled(false);
    }

    private void updateSelection(DataView dataView) {
        MutableSingleSelection<T> newSelection = null;
        if (dataView != null) {
            newSelection = getSelection(dataView);
        }
        // Compares by identity, so reactivating a view with the same selection keeps a single
        // listener registration.
        if (newSelection != selection) {
            if (selection != null) {
                setEnabled(false);
                selection.removeSingleSelectionListener(selectionListener);
            }
            selection = newSelection;
            if (selection != null) {
                selection.addSingleSelectionListener(selectionListener);
                setSelected(selection.getSelected().equals(value));
                // vetoEnable is read only here, when a different selection is attached, so a
                // changed veto takes effect at the next view switch.
                setEnabled(!vetoEnable());
            }
        }
    }

    protected abstract MutableSingleSelection<T> getSelection(DataView dataView);

    public GUIApplication getApplication() {
        return application;
    }

    /**
     * Derived classes may override this function to prevent enabling for some DataViews.
     * @return true to keep the item disabled
     */
    protected boolean vetoEnable() {
        return false;
    }
}
