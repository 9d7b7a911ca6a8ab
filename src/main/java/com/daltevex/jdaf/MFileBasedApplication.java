package com.daltevex.jdaf;

import com.jidesoft.app.framework.ApplicationLifecycleEvent;
import com.jidesoft.app.framework.ApplicationVetoException;
import com.jidesoft.app.framework.DataModel;
import com.jidesoft.app.framework.DataModelException;
import com.jidesoft.app.framework.file.FileDataModel;
import com.jidesoft.app.framework.file.FileFormat;
import com.jidesoft.app.framework.gui.ApplicationWindowsUI;
import com.jidesoft.app.framework.gui.GUIApplicationLifecycleAdapter;
import com.jidesoft.app.framework.gui.GUIApplicationLifecycleEvent;
import com.jidesoft.app.framework.gui.WindowCustomizer;
import com.jidesoft.app.framework.gui.filebased.FileBasedApplication;
import com.daltevex.application.ApplicationModel;
import com.daltevex.jide.JideHelper;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.net.URL;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

public abstract class MFileBasedApplication extends FileBasedApplication {
    private ApplicationModel applicationModel;

    public MFileBasedApplication(ApplicationModel applicationModel, Action lookAndFeel) {
        this.applicationModel = applicationModel;
        addLifecycleListener(new GUIApplicationLifecycleAdapter() {

            public void applicationOpening(ApplicationLifecycleEvent event) {

                Preferences prefs = getPreferences();
                PageFormat pageFormat = getPrinter().getPageFormat();
                Paper paper = pageFormat.getPaper();

                try {
                    // nodeExists is checked first because node() would create an empty node. On a
                    // first run the printer's defaults are kept.
                    if (prefs.nodeExists("print")) {
                        final Preferences preferencesNode = prefs.node("print");

                        // Each key falls back to the current page format's value, so a partly
                        // written node still yields a complete format.
                        int orientation = preferencesNode.getInt("orientation", pageFormat.getOrientation());
                        double width = preferencesNode.getDouble("width", paper.getWidth());
                        double height = preferencesNode.getDouble("height", paper.getHeight());
                        double imageableX = preferencesNode.getDouble("imageableX", paper.getImageableX());
                        double imageableY = preferencesNode.getDouble("imageableY", paper.getImageableY());
                        double imageableWidth = preferencesNode.getDouble("imageableWidth", paper.getImageableWidth());
                        double imageableHeight = preferencesNode.getDouble("imageableHeight", paper.getImageableHeight());

                        PageFormat newPageFormat = new PageFormat();
                        // Paper stays in portrait terms, and orientation tells PageFormat how to
                        // turn it, so the two are stored and restored separately.
                        newPageFormat.setOrientation(orientation);
                        Paper newPaper = new Paper();
                        newPaper.setSize(width, height);
                        newPaper.setImageableArea(imageableX, imageableY, imageableWidth, imageableHeight);
                        newPageFormat.setPaper(newPaper);

                        getPrinter().setDefaultPageFormat(newPageFormat);
                    }
                } catch (BackingStoreException e) {
                    // A store that cannot be read is only logged; the printer keeps its current
                    // format.
                    e.printStackTrace();
                }
            }

            public void applicationClosing(ApplicationLifecycleEvent event) throws ApplicationVetoException {
                Preferences prefs = getPreferences();
                PageFormat pageFormat = getPrinter().getPageFormat();
                Paper paper = pageFormat.getPaper();

                try {
                    // node() creates the node when absent, so the first close writes it and the
                    // next opening restores it.
                    final Preferences preferencesNode = prefs.node("print");

                    preferencesNode.putInt("orientation", pageFormat.getOrientation());
                    preferencesNode.putDouble("width", paper.getWidth());
                    preferencesNode.putDouble("height", paper.getHeight());
                    preferencesNode.putDouble("imageableX", paper.getImageableX());
                    preferencesNode.putDouble("imageableY", paper.getImageableY());
                    preferencesNode.putDouble("imageableWidth", paper.getImageableWidth());
                    preferencesNode.putDouble("imageableHeight", paper.getImageableHeight());

                    // Forces the values to the backing store before the application exits.
                    preferencesNode.sync();

                } catch (BackingStoreException e) {
                    e.printStackTrace();
                }
            }

            public void guiOpening(GUIApplicationLifecycleEvent evt) {
            }
        });
        setVersion(applicationModel.getVersion());
        setVendor(applicationModel.getCopyright());


        // Looked up next to the main class. A null URL skips both the dock icon and the window
        // icons.
        URL iconURL = applicationModel.getMainClass().getResource("icon32x32.gif");
        
        ImageIcon icon = iconURL != null ? new ImageIcon(iconURL) : null;
        Image iconImage = icon != null ? icon.getImage() : null;
        if (iconURL != null) {
            // Linkage errors and runtime exceptions from the helper are swallowed, so startup
            // continues without a dock icon.
            try {
                MacOSXHelper.setDockIconImage(iconImage);
            }
            catch (UnsatisfiedLinkError e) {
            }
            catch (NoClassDefFoundError e) {
            }
            catch (RuntimeException error) {
            }
            catch (UnsupportedClassVersionError error) {
            }
        }

        if (iconURL != null) {
            getApplicationUIManager().setSmallIcon(icon);
            getApplicationUIManager().setLargeIcon(icon);
        }
        // The framework is told not to set the look and feel itself; the given action does it
        // below.
        getApplicationUIManager().setSetsLookAndFeel(false);

        try {
            if (lookAndFeel != null) {
                // The action is run directly with a synthetic event (id 0, no command). A
                // NoClassDefFoundError skips look and feel setup.
                lookAndFeel.actionPerformed(new ActionEvent(this, 0, null));
                JideHelper.setupLookAndFeel();
            }
        } catch ( NoClassDefFoundError  e) {
        }

        // Closing the last data view does not exit, no new document is created at start, and
        // origination runs on a separate thread.
        setExitApplicationOnLastDataView(false);
        setNewDataOnRun(false);
        setUseThreadedOrigination(true);

        addWindowCustomizer(new WindowCustomizer() {
            public void customizeWindow(ApplicationWindowsUI windowsUI, Container window) {
                // Preferred and actual size are both 1000 by 720.
                window.setPreferredSize(new Dimension(1000, 720));
                window.setSize(new Dimension(1000, 720));
                if (window instanceof JFrame) {
                    JFrame frame = ((JFrame) window);
                    // Only JFrame windows get the drop handler on their root pane; other
                    // containers are only resized.
                    frame.getRootPane().setTransferHandler(new FileDropHandler(MFileBasedApplication.this));
                }
            }

            public void disposingWindow(ApplicationWindowsUI windowsUI, Container window) {
            }
        });
    }

    public Frame getRootWindow() {
        // The dialog parent is preferred; the framework's root window, cast to Frame, is the
        // fallback.
        Frame rootWindow = getApplicationUIManager().getWindowsUI().getDialogParent();
        if (rootWindow != null) {
            return rootWindow;
        } else {
            return (Frame)getApplicationUIManager().getWindowsUI().getRootWindow();
        }
    }

    public Preferences getPreferences() {
        return Preferences.userNodeForPackage(applicationModel.getMainClass());
    }

    public void saveData(DataModel dataModel) throws DataModelException {
        if (dataModel instanceof FileDataModel) {
            FileDataModel fileDataModel = (FileDataModel) dataModel;
            // Formats are compared by identity. A model loaded in another format goes through
            // save-as instead of being overwritten in that format.
            if (fileDataModel.getFileFormat() != getFileFormat()) {
                super.saveDataAs(fileDataModel);
            }
            else {
                super.saveData(dataModel);
            }
        }
        else {
            super.saveData(dataModel);
        }
    }

    /**
     * Returns the file format expected when saving; data in another format is saved through "save as".
     * @return The file format.
     */
    abstract protected FileFormat getFileFormat();

    public ApplicationModel getApplicationModel() {
        return applicationModel;
    }

}
