// Stand-in for the JIDE Desktop Application Framework.
package com.jidesoft.app.framework;

/** The data of one document. */
public class DataModel {
    private Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
