// Stand-in for the JIDE Desktop Application Framework.
package com.jidesoft.app.framework.gui;

import com.jidesoft.app.framework.ApplicationLifecycleAdapter;

/** Lifecycle listener that is also told when the GUI opens. */
public class GUIApplicationLifecycleAdapter extends ApplicationLifecycleAdapter {
    public void guiOpening(GUIApplicationLifecycleEvent event) {
    }
}
