/*
 * Traverses a directory tree with the Commons IO walker, adding each file the blacklist checker
 * flags to the results and updating the task owner's shared progress per file. Cancelling the task
 * ends the walk from inside handleFile.
 */
package com.obvivik.cmsecurity.master.helper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.obvivik.cmsecurity.master.blacklist.FileBlacklistChecker;

import org.apache.commons.io.DirectoryWalker;

public class FileWalker extends DirectoryWalker<File> {

    final ExternalScanTask task;

    public FileWalker(ExternalScanTask task) {
        super();
        this.task = task;
    }

    public List<File> walkDirectory(File file) {
        List<File> results = new ArrayList<>();
        try {
            // On IOException the trace is printed and the files found so far are returned.
            walk(file, results);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return results;
    }

    /**
     * The default rethrows the CancelException; doing nothing here makes walk return normally with
     * the partial results.
     */
    @Override
    protected void handleCancelled(File startDirectory, Collection results, CancelException cancel) {
        // do nothing
    }

    @Override
    protected void handleFile(File file, int depth, Collection<File> results) throws CancelException {
        if (task.isCancelled())
            throw new CancelException(file, depth);
        if (FileBlacklistChecker.isFileBlacklisted(JunkScanner.appContext, file)) {
            results.add(file);
            task.owner.progress.junkCount++;
        }
        try {
            // Every file costs at least 10 ms, so 1000 files add at least ten seconds.
            Thread.sleep(10);
        } catch (InterruptedException e) {  // Ignore
        }
        task.owner.progress.scannedCount++;
        task.owner.progress.currentPath = file.toString();
        task.reportProgress(task.owner.progress);
    }
}
