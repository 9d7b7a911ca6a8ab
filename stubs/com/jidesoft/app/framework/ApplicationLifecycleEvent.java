// Stand-in for the JIDE Desktop Application Framework.
package com.jidesoft.app.framework;

import com.jidesoft.app.framework.gui.GUIApplication;

import java.util.EventObject;

/** A step of the application's life, told to its lifecycle listeners. */
public class ApplicationLifecycleEvent extends EventObject {
    public ApplicationLifecycleEvent(GUIApplication application) {
        super(application);
    }

    public GUIApplication getApplication() {
        return (GUIApplication) getSource();
    }
}
