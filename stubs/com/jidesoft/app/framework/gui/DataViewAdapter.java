// Stand-in for the JIDE Desktop Application Framework.
package com.jidesoft.app.framework.gui;

/** Data view listener with empty methods. */
public class DataViewAdapter {
    public void dataViewActivated(DataViewEvent event) {
    }

    public void dataViewDeactivated(DataViewEvent event) {
    }
}
