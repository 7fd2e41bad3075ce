/*
 * Declares one callback that receives a float progress value.
 */
package com.obvivik.cmsecurity.master.helper;

public interface ProgressListener {
    void onProgress(float progress);
}
