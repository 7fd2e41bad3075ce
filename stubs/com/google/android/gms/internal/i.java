/*
 * Stand-in for the Play services internal interface i: the one operation that l, n, p, t and u
 * implement.
 */
package com.google.android.gms.internal;

public interface i {

    void a(byte[] input, byte[] output);
}
