package com.daltevex.jdaf;

import java.awt.Image;
import java.awt.Taskbar;

/**
 * Dock icon setup; it throws where the platform has no taskbar.
 */
public class MacOSXHelper {
    public static void setDockIconImage(Image image) {
        Taskbar.getTaskbar().setIconImage(image);
    }
}
