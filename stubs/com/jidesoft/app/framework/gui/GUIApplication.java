// Stand-in for the JIDE Desktop Application Framework.
package com.jidesoft.app.framework.gui;

import com.jidesoft.app.framework.ApplicationLifecycleAdapter;
import com.jidesoft.app.framework.ApplicationVetoException;
import com.jidesoft.app.framework.DataModelException;
import com.jidesoft.app.framework.DataView;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JFrame;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/** An application with one root window of data views, told through its lifecycle listeners. */
public abstract class GUIApplication {
    private final List<ApplicationLifecycleAdapter> lifecycleListeners = new CopyOnWriteArrayList<ApplicationLifecycleAdapter>();
    private final List<DataViewAdapter> dataViewListeners = new CopyOnWriteArrayList<DataViewAdapter>();
    private final List<WindowCustomizer> windowCustomizers = new ArrayList<WindowCustomizer>();
    private final ApplicationUIManager applicationUIManager = new ApplicationUIManager();
    private final ApplicationWindowsUI windowsUI = applicationUIManager.getWindowsUI();
    private final Printer printer = new Printer();
    private String version;
    private String vendor;
    private DataView activeDataView;

    public GUIApplication() {
        windowsUI.tabs.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                DataView left = activeDataView;
                activeDataView = (DataView) windowsUI.tabs.getSelectedComponent();
                for (DataViewAdapter listener : dataViewListeners) {
                    if (left != null) {
                        listener.dataViewDeactivated(new DataViewEvent(left));
                    }
                    listener.dataViewActivated(new DataViewEvent(activeDataView));
                }
            }
        });
    }

    public abstract void openData(File file) throws DataModelException;

    /** Adds the view as a selected tab. */
    protected void addDataView(DataView dataView, String title) {
        windowsUI.tabs.addTab(title, dataView);
        windowsUI.tabs.setSelectedComponent(dataView);
    }

    public void run(String[] args) {
        GUIApplicationLifecycleEvent event = new GUIApplicationLifecycleEvent(this);
        for (ApplicationLifecycleAdapter listener : lifecycleListeners) {
            listener.applicationOpening(event);
        }
        for (ApplicationLifecycleAdapter listener : lifecycleListeners) {
            if (listener instanceof GUIApplicationLifecycleAdapter) {
                ((GUIApplicationLifecycleAdapter) listener).guiOpening(event);
            }
        }
        JFrame frame = windowsUI.rootWindow = new JFrame(version + " " + vendor);
        frame.setIconImages(applicationUIManager.iconImages);
        frame.setContentPane(windowsUI.tabs);
        frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                if (exit()) {
                    System.exit(0);
                }
            }
        });
        for (WindowCustomizer customizer : windowCustomizers) {
            customizer.customizeWindow(windowsUI, frame);
        }
        frame.setVisible(true);
        for (String arg : args) {
            try {
                openData(new File(arg));
            } catch (DataModelException e) {
                e.printStackTrace();
            }
        }
        for (ApplicationLifecycleAdapter listener : lifecycleListeners) {
            listener.applicationOpened(event);
        }
    }

    /** Tells the closing listeners; unless one vetoes, disposes the root window and returns true. */
    public boolean exit() {
        try {
            for (ApplicationLifecycleAdapter listener : lifecycleListeners) {
                listener.applicationClosing(new GUIApplicationLifecycleEvent(this));
            }
        } catch (ApplicationVetoException e) {
            return false;
        }
        for (WindowCustomizer customizer : windowCustomizers) {
            customizer.disposingWindow(windowsUI, windowsUI.rootWindow);
        }
        windowsUI.rootWindow.dispose();
        return true;
    }

    public void addLifecycleListener(ApplicationLifecycleAdapter listener) {
        lifecycleListeners.add(listener);
    }

    public void removeLifecycleListener(ApplicationLifecycleAdapter listener) {
        lifecycleListeners.remove(listener);
    }

    public void addDataViewListener(DataViewAdapter listener) {
        dataViewListeners.add(listener);
    }

    public void addWindowCustomizer(WindowCustomizer customizer) {
        windowCustomizers.add(customizer);
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public ApplicationUIManager getApplicationUIManager() {
        return applicationUIManager;
    }

    public Printer getPrinter() {
        return printer;
    }

    public DataView getActiveDataView() {
        return activeDataView;
    }

    // The stand-in closes no views, makes no new data and starts no worker threads.
    public void setExitApplicationOnLastDataView(boolean exit) {
    }

    public void setNewDataOnRun(boolean newData) {
    }

    public void setUseThreadedOrigination(boolean threaded) {
    }
}
