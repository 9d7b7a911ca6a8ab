// Stand-in for the JIDE Desktop Application Framework.
package com.jidesoft.app.framework.gui.filebased;

import com.jidesoft.app.framework.DataModel;
import com.jidesoft.app.framework.DataModelException;
import com.jidesoft.app.framework.DataView;
import com.jidesoft.app.framework.file.FileDataModel;
import com.jidesoft.app.framework.file.FileFormat;
import com.jidesoft.app.framework.gui.ApplicationWindowsUI;
import com.jidesoft.app.framework.gui.GUIApplication;

import java.awt.Frame;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFileChooser;

/** An application whose documents are text files of known formats. */
public abstract class FileBasedApplication extends GUIApplication {
    private final List<FileFormat> fileFormats = new ArrayList<FileFormat>();

    public void addFileFormat(FileFormat fileFormat) {
        fileFormats.add(fileFormat);
    }

    public void openData(File file) throws DataModelException {
        FileDataModel dataModel = new FileDataModel(file, formatOf(file));
        try {
            dataModel.setData(Files.readString(file.toPath()));
        } catch (IOException e) {
            throw new DataModelException("Can't read " + file, e);
        }
        addDataView(createDataView(dataModel), file.getName());
    }

    public void saveData(DataModel dataModel) throws DataModelException {
        write((FileDataModel) dataModel);
    }

    /** Asks for a file; the model takes it and its format, and is written there. */
    public void saveDataAs(DataModel dataModel) throws DataModelException {
        ApplicationWindowsUI windowsUI = getApplicationUIManager().getWindowsUI();
        Frame parent = windowsUI.getDialogParent();
        JFileChooser chooser = new JFileChooser();
        if (chooser.showSaveDialog(parent != null ? parent : windowsUI.getRootWindow()) == JFileChooser.APPROVE_OPTION) {
            FileDataModel fileDataModel = (FileDataModel) dataModel;
            fileDataModel.setFileFormat(formatOf(chooser.getSelectedFile()));
            fileDataModel.setFile(chooser.getSelectedFile());
            write(fileDataModel);
        }
    }

    protected abstract DataView createDataView(DataModel dataModel);

    private FileFormat formatOf(File file) throws DataModelException {
        for (FileFormat fileFormat : fileFormats) {
            if (file.getName().endsWith("." + fileFormat.getExtension())) {
                return fileFormat;
            }
        }
        throw new DataModelException("No known format: " + file, null);
    }

    private void write(FileDataModel dataModel) throws DataModelException {
        try {
            Files.writeString(dataModel.getFile().toPath(), String.valueOf(dataModel.getData()));
        } catch (IOException e) {
            throw new DataModelException("Can't write " + dataModel.getFile(), e);
        }
    }
}
