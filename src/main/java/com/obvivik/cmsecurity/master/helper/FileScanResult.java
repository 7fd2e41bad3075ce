package com.obvivik.cmsecurity.master.helper;

import java.io.File;
import java.util.List;

/**
 * Outcome of a junk-file scan: the junk files found (null on failure) and the files visited.
 */
public class FileScanResult {
    public boolean success;
    public String error;
    public List<File> files;
    public int count;

    public FileScanResult(boolean success, String error, List<File> files, int count) {
        this.success = success;
        this.error = error;
        this.files = files;
        this.count = count;
    }
}
