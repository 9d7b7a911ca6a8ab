/*
 * Checks the library's features through the example application, with each test starting a fresh
 * instance through start() or by hand. The @After method exits it and deletes the stored print
 * preferences, so page settings written by one test never reach another. Helpers write temporary
 * files whose content is their own name, open them and return the active view, and wrap files in a
 * file-list transferable for drop tests. Several tests drive live Swing windows and menu items,
 * and one waits on a dialog from a second thread.
 */
package com.daltevex.example;

import com.daltevex.common.selection.MutableSingleSelection;
import com.daltevex.example.ExampleApplication.NoteView;
import com.daltevex.jdaf.FileDropHandler;
import com.daltevex.jdaf.FocusTrackingRadioButtonMenuItem;
import com.daltevex.jdaf.Splash;
import com.jidesoft.app.framework.ApplicationLifecycleAdapter;
import com.jidesoft.app.framework.ApplicationLifecycleEvent;
import com.jidesoft.app.framework.DataModelException;
import com.jidesoft.app.framework.DataView;
import com.jidesoft.app.framework.file.FileDataModel;
import com.jidesoft.plaf.LookAndFeelFactory;

import static org.junit.Assert.*;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;
import javax.swing.TransferHandler;
import javax.swing.TransferHandler.TransferSupport;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The library's features, each run through the example application.
 */
public class ExampleApplicationTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private ExampleApplication application;

    private ExampleApplication start() {
        application = new ExampleApplication();
        application.run(new String[0]);
        return application;
    }

    @After
    public void exit() throws Exception {
        application.exit();
        // node creates the node if it is missing, so removing it works even when no test stored
        // print settings.
        application.getPreferences().node("print").removeNode();
    }

    private File file(String name) throws IOException {
        File file = new File(folder.getRoot(), name);
        // Writing the name as content lets a test tell an unsaved file's original text; for
        // example, b.txt holds "b.txt".
        Files.writeString(file.toPath(), name);
        return file;
    }

    private NoteView open(String name) throws Exception {
        application.openData(file(name));
        // Relies on the view of the file just opened becoming the active one.
        return (NoteView) application.getActiveDataView();
    }

    private JMenu viewMenu() {
        // Index 1 is View, since the customizer adds File first.
        return ((JFrame) application.getRootWindow()).getJMenuBar().getMenu(1);
    }

    private static Transferable files(final File... files) {
        return new Transferable() {
            public DataFlavor[] getTransferDataFlavors() {
                return new DataFlavor[] {DataFlavor.javaFileListFlavor};
            }

            public boolean isDataFlavorSupported(DataFlavor flavor) {
                return DataFlavor.javaFileListFlavor.equals(flavor);
            }

            // Returns the list whatever flavor is asked for; the drop handler only asks for the
            // file-list flavor.
            public Object getTransferData(DataFlavor flavor) {
                return Arrays.asList(files);
            }
        };
    }

    @Test
    public void startSetsUpTheRootWindow() {
        JFrame root = (JFrame) start().getRootWindow();
        assertEquals(new Dimension(1000, 720), root.getSize());
        assertTrue(root.getRootPane().getTransferHandler() instanceof FileDropHandler);
        assertEquals(2, root.getIconImages().size());
        assertTrue(LookAndFeelFactory.isJideExtensionInstalled());
    }

    @Test
    public void rootWindowAndPreferencesServeCallers() {
        start();
        assertSame(application.getApplicationUIManager().getWindowsUI().getRootWindow(), application.getRootWindow());
        // The expected path is the package of ExampleApplication, the main class given to
        // ApplicationModel.
        assertEquals("/com/daltevex/example", application.getPreferences().absolutePath());
    }

    @Test
    public void pageSetupIsKeptAcrossRuns() throws Exception {
        PageFormat pageFormat = new PageFormat();
        pageFormat.setOrientation(PageFormat.LANDSCAPE);
        Paper paper = new Paper();
        paper.setSize(500, 700);
        pageFormat.setPaper(paper);
        start().getPrinter().setDefaultPageFormat(pageFormat);
        // Exiting is expected to store the page setup; removing the height key then tests the
        // fallback for a missing key.
        application.exit();
        application.getPreferences().node("print").remove("height");
        PageFormat restored = start().getPrinter().getPageFormat();
        assertEquals(PageFormat.LANDSCAPE, restored.getOrientation());
        assertEquals(500, restored.getPaper().getWidth(), 0);
        // A missing key falls back to the printer's value.
        assertEquals(new Paper().getHeight(), restored.getPaper().getHeight(), 0);

        application.exit();
        application.getPreferences().node("print").removeNode();
        // With no stored settings, run must keep the printer's own page format object, so that
        // object is read before run.
        application = new ExampleApplication();
        PageFormat own = application.getPrinter().getPageFormat();
        application.run(new String[0]);
        assertSame(own, application.getPrinter().getPageFormat());
    }

    @Test
    public void saveWritesInPlaceOrThroughSaveAs() throws Exception {
        start();
        FileDataModel note = (FileDataModel) open("a.note").getDataModel();
        note.setData("saved");
        application.saveData(note);
        assertEquals("saved", Files.readString(note.getFile().toPath()));

        final FileDataModel text = (FileDataModel) open("b.txt").getDataModel();
        // saveData of a .txt file is expected to wait on a file chooser dialog. It therefore runs
        // on its own thread while this one polls every 100 ms for a showing dialog and takes its
        // first content component as the chooser; the loop ends only when one appears.
        Thread saving = new Thread() {
            public void run() {
                try {
                    application.saveData(text);
                } catch (DataModelException e) {
                    e.printStackTrace();
                }
            }
        };
        saving.start();
        JFileChooser chooser = null;
        while (chooser == null) {
            Thread.sleep(100);
            for (Window window : Window.getWindows()) {
                if (window.isShowing() && window instanceof JDialog) {
                    chooser = (JFileChooser) ((JDialog) window).getContentPane().getComponent(0);
                }
            }
        }
        File chosen = new File(folder.getRoot(), "c.note");
        chooser.setSelectedFile(chosen);
        // Approving closes the dialog and lets the save finish; join waits for it before the file
        // is read.
        chooser.approveSelection();
        saving.join();
        // The model's data was never set, so the copy holds b.txt's original content.
        assertEquals("b.txt", Files.readString(chosen.toPath()));
        assertEquals("note", text.getFileFormat().getExtension());
    }

    @Test
    public void dropOpensFilesAndRefusesOthers() throws Exception {
        JFrame root = (JFrame) start().getRootWindow();
        TransferHandler handler = root.getRootPane().getTransferHandler();
        assertTrue(handler.importData(new TransferSupport(root, files(file("a.note"), file("b.txt")))));
        assertEquals(2, ((JTabbedPane) root.getContentPane()).getTabCount());
        // A string transfer has no file-list flavor, so canImport refuses it.
        assertFalse(handler.importData(new TransferSupport(root, new StringSelection("a.note"))));
        // Past canImport, FileDropHandler returns false only when opening throws, so openData is
        // expected to throw for the unregistered .doc format.
        assertFalse(handler.importData(new TransferSupport(root, files(file("c.doc")))));
    }

    @Test
    public void checkBoxFollowsTheActiveViewsSelection() throws Exception {
        start();
        // Item 0 is Word Wrap, which stays disabled while no view is open.
        JMenuItem wrap = viewMenu().getItem(0);
        assertFalse(wrap.isEnabled());
        NoteView first = open("a.note");
        assertTrue(wrap.isEnabled());
        first.wrap.setSelected(true);
        assertTrue(wrap.isSelected());
        wrap.doClick();
        assertEquals(false, first.wrap.getSelected());
        wrap.doClick();
        assertEquals(true, first.wrap.getSelected());

        // Once a second note is active, the item shows that note's wrap, false, and no longer
        // follows the first note's selection.
        open("b.note");
        assertFalse(wrap.isSelected());
        first.wrap.setSelected(true);
        assertFalse(wrap.isSelected());
    }

    @Test
    public void radioItemWritesItsValueUnlessVetoed() throws Exception {
        start();
        // vetoEnable returning true keeps this item disabled even with a note open; it is never
        // put in a menu.
        FocusTrackingRadioButtonMenuItem<Integer> vetoed = new FocusTrackingRadioButtonMenuItem<Integer>(20, application) {
            protected MutableSingleSelection<Integer> getSelection(DataView dataView) {
                return ((NoteView) dataView).size;
            }

            protected boolean vetoEnable() {
                return true;
            }
        };
        JMenu fontSize = (JMenu) viewMenu().getItem(1);
        NoteView note = open("a.note");
        assertTrue(fontSize.getItem(0).isSelected());
        fontSize.getItem(1).doClick();
        assertEquals(16, (int) note.size.getSelected());
        assertTrue(fontSize.getItem(1).isSelected());
        assertFalse(vetoed.isEnabled());
    }

    @Test
    public void selectionTellsEachListener() throws Exception {
        start();
        NoteView note = open("a.note");
        // One set reaches both the NoteView's font listener and the radio items, so the font
        // becomes 20 and the third item, size 20, is selected.
        note.size.setSelected(20);
        assertEquals(20, note.text.getFont().getSize());
        assertTrue(((JMenu) viewMenu().getItem(1)).getItem(2).isSelected());
    }

    @Test
    public void splashShowsWhileOpening() {
        application = new ExampleApplication();
        final Dialog[] splash = new Dialog[1];
        // This listener is added after the constructor's own Splash, so when it is told of opening
        // it sees that splash's dialog showing and records it.
        application.addLifecycleListener(new ApplicationLifecycleAdapter() {
            public void applicationOpening(ApplicationLifecycleEvent event) {
                for (Window window : Window.getWindows()) {
                    if (window.isShowing() && window instanceof Dialog) {
                        splash[0] = (Dialog) window;
                    }
                }
            }
        });
        application.addLifecycleListener(new Splash(null, 0));
        application.run(new String[0]);
        // The splash is expected to be undecorated, ownerless and disposed once run returns.
        assertTrue(splash[0].isUndecorated());
        assertNull(splash[0].getOwner());
        assertFalse(splash[0].isDisplayable());
    }
}
