// Stand-in for the JIDE Desktop Application Framework.
package com.jidesoft.app.framework;

import javax.swing.JPanel;

/** A view of one data model. */
public class DataView extends JPanel {
    private final DataModel dataModel;

    public DataView(DataModel dataModel) {
        this.dataModel = dataModel;
    }

    public DataModel getDataModel() {
        return dataModel;
    }
}
