// Stand-in for the JIDE Desktop Application Framework.
package com.jidesoft.app.framework;

/** A document that can't be opened or saved. */
public class DataModelException extends Exception {
    public DataModelException(String message, Throwable cause) {
        super(message, cause);
    }
}
