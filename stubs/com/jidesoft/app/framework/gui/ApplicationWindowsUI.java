// Stand-in for the JIDE Desktop Application Framework.
package com.jidesoft.app.framework.gui;

import java.awt.Frame;
import java.awt.KeyboardFocusManager;
import java.awt.Window;

import javax.swing.JFrame;
import javax.swing.JTabbedPane;

/** Holds the root window, a frame whose content is a tabbed pane of data views. */
public class ApplicationWindowsUI {
    final JTabbedPane tabs = new JTabbedPane();
    JFrame rootWindow;

    public Window getRootWindow() {
        return rootWindow;
    }

    /** The active window when it is a frame, else null. */
    public Frame getDialogParent() {
        Window active = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
        return active instanceof Frame ? (Frame) active : null;
    }
}
