// Stand-in for the JIDE Desktop Application Framework.
package com.jidesoft.app.framework.gui;

import com.jidesoft.app.framework.ApplicationLifecycleEvent;

/** A step of a GUI application's life. */
public class GUIApplicationLifecycleEvent extends ApplicationLifecycleEvent {
    public GUIApplicationLifecycleEvent(GUIApplication application) {
        super(application);
    }
}
