/*
 * Empty BaseDelegate subtype declaring no callbacks of its own.
 */
package com.torlarix.Delegates;

public interface HomeDelegate extends BaseDelegate {
}
