// Stand-in for the JIDE Desktop Application Framework.
package com.jidesoft.app.framework;

/** Lifecycle listener with empty methods. */
public class ApplicationLifecycleAdapter {
    public void applicationOpening(ApplicationLifecycleEvent event) {
    }

    public void applicationOpened(ApplicationLifecycleEvent event) {
    }

    public void applicationClosing(ApplicationLifecycleEvent event) throws ApplicationVetoException {
    }
}
