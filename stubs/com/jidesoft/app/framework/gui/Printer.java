// Stand-in for the JIDE Desktop Application Framework.
package com.jidesoft.app.framework.gui;

import java.awt.print.PageFormat;

/** Holds the page format that printing starts from. */
public class Printer {
    private PageFormat pageFormat = new PageFormat();

    public PageFormat getPageFormat() {
        return pageFormat;
    }

    public void setDefaultPageFormat(PageFormat pageFormat) {
        this.pageFormat = pageFormat;
    }
}
