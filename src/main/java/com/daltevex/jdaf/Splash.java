/*
 * Shows an undecorated splash dialog while the application opens and disposes of it once opening
 * is done, then unregisters itself so it acts only once. show blocks the opening thread for the
 * delay, in milliseconds, after the dialog appears. In a headless environment both steps are
 * skipped.
 */
package com.daltevex.jdaf;

import com.jidesoft.app.framework.ApplicationLifecycleAdapter;
import com.jidesoft.app.framework.ApplicationLifecycleEvent;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.HeadlessException;

import javax.swing.JPanel;

public class Splash extends ApplicationLifecycleAdapter {
    /**
     * Null until show succeeds; hide checks for that.
     */
    private Dialog splash;
    private final JPanel image;
    private final long splashScreenDelay;

    public Splash(JPanel image, long delay) {
        this.image = image;
        this.splashScreenDelay = delay;
    }

    void show() {
        // An owner-less dialog.
        splash = new Dialog((Frame) null);
        if (image != null) {
            image.setSize(image.getPreferredSize());
            splash.add(image);
        }

        splash.setBackground(Color.BLACK);
        splash.setLayout(new BorderLayout());
        splash.setUndecorated(true);
        // Sized to the panel, or 500 by 400 on black when there is no panel.
        if (image != null)
            splash.setSize(image.getWidth(), image.getHeight());
        else
            splash.setSize(500, 400);

        splash.setLocationRelativeTo(null);
        splash.setVisible(true);

        try {
            // An interrupt ends the wait early without notice.
            Thread.sleep(splashScreenDelay);
        } catch (InterruptedException e) {
        }
    }

    void hide() {
        if (splash != null)
            splash.dispose();
    }

    public void applicationOpening(ApplicationLifecycleEvent e) {
        try {
            show();
        } catch (HeadlessException e1) {
        }
    }

    public void applicationOpened(ApplicationLifecycleEvent e) {
        try {
            hide();
            // Unregisters so later lifecycle events no longer reach it.
            e.getApplication().removeLifecycleListener(this);
        } catch (HeadlessException e1) {
        }
    }
}
