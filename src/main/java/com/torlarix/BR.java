/*
 * Data binding id table; _all is its only id, set to zero.
 */
package com.torlarix;

public class BR {
  public static final int _all = 0;
}
