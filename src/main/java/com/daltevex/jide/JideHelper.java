package com.daltevex.jide;

import com.jidesoft.plaf.LookAndFeelFactory;

/**
 * Look-and-feel setup for JIDE components.
 */
public class JideHelper {
    /**
     * Adds the JIDE component defaults to the installed look and feel.
     */
    public static void setupLookAndFeel() {
        LookAndFeelFactory.installJideExtension();
    }
}
