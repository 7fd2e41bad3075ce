/*
 * Stops the given CleanerService when run; CleanerService posts it with a delay after cleaning.
 */
package com.obvivik.cmsecurity.master.helper;

class StopServiceRunnable  implements Runnable {
    final CleanerService service;

    StopServiceRunnable(CleanerService service) {
        this.service = service;
    }

    public void run() {
        service.stopSelf();
    }
}
