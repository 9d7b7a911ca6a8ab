// Stand-in for the JIDE Desktop Application Framework.
package com.jidesoft.app.framework;

/** Thrown by a closing listener to keep the application open. */
public class ApplicationVetoException extends Exception {
}
