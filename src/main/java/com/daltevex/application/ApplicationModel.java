package com.daltevex.application;

/**
 * What an application is: its main class, version and copyright.
 */
public class ApplicationModel {
    private final Class<?> mainClass;
    private final String version;
    private final String copyright;

    /**
     * No argument is checked, so a null passes through and its getter returns null.
     */
    public ApplicationModel(Class<?> mainClass, String version, String copyright) {
        this.mainClass = mainClass;
        this.version = version;
        this.copyright = copyright;
    }

    public Class<?> getMainClass() {
        return mainClass;
    }

    public String getVersion() {
        return version;
    }

    public String getCopyright() {
        return copyright;
    }
}
