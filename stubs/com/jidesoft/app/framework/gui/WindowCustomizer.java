// Stand-in for the JIDE Desktop Application Framework.
package com.jidesoft.app.framework.gui;

import java.awt.Container;

/** Told when a window is made and when it is disposed. */
public interface WindowCustomizer {
    void customizeWindow(ApplicationWindowsUI windowsUI, Container window);

    void disposingWindow(ApplicationWindowsUI windowsUI, Container window);
}
