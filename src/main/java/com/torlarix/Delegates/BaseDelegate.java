/*
 * Empty marker interface that several callback interfaces here extend.
 */
package com.torlarix.Delegates;

public interface BaseDelegate {
}
