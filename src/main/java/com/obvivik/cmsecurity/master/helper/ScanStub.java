/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.obvivik.cmsecurity.master.helper;

class ScanStub {
}
