/*
 * Builds a notes application on MFileBasedApplication by registering the note and text formats, a
 * splash panel and a window customizer that adds File and View menus. Each opened document gets
 * its own NoteView from createDataView. That view holds a wrap selection and a font-size
 * selection, and its text area follows them through listeners. The View menu items reach the
 * active view's selections through getSelection, and Save reaches that view through
 * getActiveDataView, so both act on the note in front.
 */
package com.daltevex.example;

import com.daltevex.application.ApplicationModel;
import com.daltevex.common.selection.MutableSingleSelection;
import com.daltevex.common.selection.SingleSelectionEvent;
import com.daltevex.common.selection.SingleSelectionListener;
import com.daltevex.jdaf.FocusTrackingCheckBoxMenuItem;
import com.daltevex.jdaf.FocusTrackingRadioButtonMenuItem;
import com.daltevex.jdaf.MFileBasedApplication;
import com.daltevex.jdaf.Splash;
import com.jidesoft.app.framework.DataModel;
import com.jidesoft.app.framework.DataModelException;
import com.jidesoft.app.framework.DataView;
import com.jidesoft.app.framework.file.FileFormat;
import com.jidesoft.app.framework.gui.ApplicationWindowsUI;
import com.jidesoft.app.framework.gui.WindowCustomizer;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.ButtonGroup;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;

/**
 * A notes application, the library's example: notes and text files with word wrap and font size.
 */
public class ExampleApplication extends MFileBasedApplication {
    private final FileFormat noteFormat = new FileFormat("note");

    public ExampleApplication() {
        // This action sets Swing's cross-platform look and feel; if setting it fails, the error is
        // printed and the current look and feel stays.
        super(new ApplicationModel(ExampleApplication.class, "1.0", "Copyright 2026 Daltevex"), new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                try {
                    UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        addFileFormat(noteFormat);
        addFileFormat(new FileFormat("txt"));
        JPanel splash = new JPanel();
        splash.add(new JLabel("Notes"));
        addLifecycleListener(new Splash(splash, 1500));
        addWindowCustomizer(new WindowCustomizer() {
            public void customizeWindow(ApplicationWindowsUI windowsUI, Container window) {
                JMenu file = new JMenu("File");
                file.add(new AbstractAction("Save") {
                    public void actionPerformed(ActionEvent e) {
                        // Nothing else in this class copies typed text into the model, so Save
                        // does it first; it needs an open NoteView as the active view.
                        NoteView view = (NoteView) getActiveDataView();
                        view.getDataModel().setData(view.text.getText());
                        try {
                            saveData(view.getDataModel());
                        } catch (DataModelException ex) {
                            JOptionPane.showMessageDialog(getRootWindow(), ex.getMessage());
                        }
                    }
                });
                JMenu view = new JMenu("View");
                // The action body is empty; the tests expect each click to flip the active note's
                // wrap selection, the one getSelection returns.
                view.add(new FocusTrackingCheckBoxMenuItem<Boolean>(new AbstractAction("Word Wrap") {
                    public void actionPerformed(ActionEvent e) {
                    }
                }, true, false, ExampleApplication.this) {
                    protected MutableSingleSelection<Boolean> getSelection(DataView dataView) {
                        return ((NoteView) dataView).wrap;
                    }
                });
                JMenu fontSize = new JMenu("Font Size");
                ButtonGroup group = new ButtonGroup();
                // There is one item per size, grouped so only one shows selected; 12 matches every
                // NoteView's starting size, so a new note shows the first item selected.
                for (int size : new int[] {12, 16, 20}) {
                    // JMenu.add returns the item it added, so the same item joins the group.
                    group.add(fontSize.add(new FocusTrackingRadioButtonMenuItem<Integer>(size, ExampleApplication.this) {
                        protected MutableSingleSelection<Integer> getSelection(DataView dataView) {
                            return ((NoteView) dataView).size;
                        }
                    }));
                }
                view.add(fontSize);
                JMenuBar menuBar = new JMenuBar();
                menuBar.add(file);
                menuBar.add(view);
                ((JFrame) window).setJMenuBar(menuBar);
            }

            public void disposingWindow(ApplicationWindowsUI windowsUI, Container window) {
            }
        });
    }

    /**
     * The tests expect that saving a model of another format, such as a .txt file, asks for a file
     * and switches the model to this note format.
     */
    protected FileFormat getFileFormat() {
        return noteFormat;
    }

    protected DataView createDataView(DataModel dataModel) {
        return new NoteView(dataModel);
    }

    public static void main(String[] args) {
        new ExampleApplication().run(args);
    }

    /**
     * A view of one note's text, with its word wrap and font size.
     */
    static class NoteView extends DataView {
        final JTextArea text;
        /**
         * Listeners run only on a set, so these starting values reach the text area only once the
         * menu or code sets them.
         */
        final MutableSingleSelection<Boolean> wrap = new MutableSingleSelection<Boolean>(false);
        final MutableSingleSelection<Integer> size = new MutableSingleSelection<Integer>(12);

        NoteView(DataModel dataModel) {
            super(dataModel);
            // The model's data must be a String holding the whole note text.
            text = new JTextArea((String) dataModel.getData());
            setLayout(new BorderLayout());
            add(new JScrollPane(text));
            // Files dropped on the text go on to the window's file drop handler.
            text.setDropTarget(null);
            wrap.addSingleSelectionListener(new SingleSelectionListener<Boolean>() {
                public void selectionChanged(SingleSelectionEvent<Boolean> event) {
                    text.setLineWrap(event.getCurrentSelection());
                }
            });
            size.addSingleSelectionListener(new SingleSelectionListener<Integer>() {
                public void selectionChanged(SingleSelectionEvent<Integer> event) {
                    // The float cast picks deriveFont(float), which keeps family and style and
                    // changes only the size, so 20 gives 20 points; deriveFont(int) would change
                    // the style instead.
                    text.setFont(text.getFont().deriveFont((float) event.getCurrentSelection()));
                }
            });
        }
    }
}
