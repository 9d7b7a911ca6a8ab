// Stand-in for the JIDE Desktop Application Framework.
package com.jidesoft.app.framework.gui;

import java.awt.Image;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;

/** The icons and windows of the application's GUI. */
public class ApplicationUIManager {
    private final ApplicationWindowsUI windowsUI = new ApplicationWindowsUI();
    final List<Image> iconImages = new ArrayList<Image>();

    public void setSmallIcon(ImageIcon smallIcon) {
        iconImages.add(smallIcon.getImage());
    }

    public void setLargeIcon(ImageIcon largeIcon) {
        iconImages.add(largeIcon.getImage());
    }

    /** The stand-in never sets a look and feel. */
    public void setSetsLookAndFeel(boolean setsLookAndFeel) {
    }

    public ApplicationWindowsUI getWindowsUI() {
        return windowsUI;
    }
}
