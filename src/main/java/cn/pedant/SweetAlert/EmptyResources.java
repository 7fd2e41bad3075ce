/*
 * Declares a final class with no members, so it holds no ids.
 */
package cn.pedant.SweetAlert;

public final class EmptyResources {}
