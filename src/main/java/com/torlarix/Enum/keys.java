/*
 * Two-value enum holding SCANNER and STATUS, the same constants as Tab.
 */
package com.torlarix.Enum;

public enum keys {
    SCANNER,
    STATUS
}
