// Stand-in for the JIDE Desktop Application Framework.
package com.jidesoft.app.framework.file;

import com.jidesoft.app.framework.DataModel;

import java.io.File;

/** The data of a document kept in a file of a given format. */
public class FileDataModel extends DataModel {
    private File file;
    private FileFormat fileFormat;

    public FileDataModel(File file, FileFormat fileFormat) {
        this.file = file;
        this.fileFormat = fileFormat;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public FileFormat getFileFormat() {
        return fileFormat;
    }

    public void setFileFormat(FileFormat fileFormat) {
        this.fileFormat = fileFormat;
    }
}
