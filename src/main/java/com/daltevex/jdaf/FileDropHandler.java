package com.daltevex.jdaf;

import java.awt.datatransfer.DataFlavor;
import java.io.File;
import java.util.List;

import javax.swing.TransferHandler;

/**
 * Transfer handler that opens each file of a file-list drop in the application.
 */
public class FileDropHandler extends TransferHandler {
    private final MFileBasedApplication application;

    public FileDropHandler(MFileBasedApplication application) {
        this.application = application;
    }

    public boolean canImport(TransferSupport support) {
        return support.isDataFlavorSupported(DataFlavor.javaFileListFlavor);
    }

    public boolean importData(TransferSupport support) {
        if (!canImport(support)) {
            return false;
        }
        try {
            for (Object file : (List<?>) support.getTransferable().getTransferData(DataFlavor.javaFileListFlavor)) {
                application.openData((File) file);
            }
            return true;
        } catch (Exception e) {
            // A file that fails to open is reported, and the drop fails.
            e.printStackTrace();
            return false;
        }
    }
}
