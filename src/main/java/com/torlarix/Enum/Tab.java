/*
 * Two-value enum that tells a SCANNER tab from a STATUS tab.
 */
package com.torlarix.Enum;

public enum Tab {
    SCANNER,
    STATUS
}
