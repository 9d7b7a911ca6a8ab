// Stand-in for the JIDE Desktop Application Framework.
package com.jidesoft.app.framework.file;

/** A file format, known by its extension. */
public class FileFormat {
    private final String extension;

    public FileFormat(String extension) {
        this.extension = extension;
    }

    public String getExtension() {
        return extension;
    }
}
