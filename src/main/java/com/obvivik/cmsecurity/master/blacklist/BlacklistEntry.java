package com.obvivik.cmsecurity.master.blacklist;

/**
 * One string-array of a range list: its name (a package name), its type and the inclusive range
 * of values it applies to.
 */
public class BlacklistEntry {
    private final String name;
    private final String type;
    private final int lowerLimit;
    private final int upperLimit;

    public BlacklistEntry(String name, String type, int lowerLimit, int upperLimit) {
        this.name = name;
        this.type = type;
        this.lowerLimit = lowerLimit;
        this.upperLimit = upperLimit;
    }

    public String getPackageName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
