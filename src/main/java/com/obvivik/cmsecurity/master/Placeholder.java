/*
 * Declares an empty final class with no members or behaviour.
 */
package com.obvivik.cmsecurity.master;

public final class Placeholder {}
