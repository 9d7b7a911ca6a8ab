// Stand-in for the JIDE Desktop Application Framework.
package com.jidesoft.app.framework.gui;

import com.jidesoft.app.framework.DataView;

import java.util.EventObject;

/** A data view that was activated or left. */
public class DataViewEvent extends EventObject {
    public DataViewEvent(DataView dataView) {
        super(dataView);
    }

    public DataView getDataView() {
        return (DataView) getSource();
    }
}
