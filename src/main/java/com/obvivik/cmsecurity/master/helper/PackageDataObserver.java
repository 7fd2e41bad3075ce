/*
 * Receives the package manager's reply to a storage-free request and releases the waiting
 * FreeStorageTask by counting its latch down, ignoring the package name and success flag.
 */
package com.obvivik.cmsecurity.master.helper;

import android.content.pm.IPackageDataObserver;

import java.util.concurrent.CountDownLatch;

class PackageDataObserver extends IPackageDataObserver.Stub {
    final FreeStorageTask task;
    final CountDownLatch latch;

    PackageDataObserver(FreeStorageTask task, CountDownLatch latch) {
        this.task = task;
        this.latch = latch;
    }

    @Override
    public void onRemoveCompleted(String packageName, boolean succeeded) {
        latch.countDown();
    }
}
