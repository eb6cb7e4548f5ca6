/*
 * Empty class with no fields or methods.
 */
package com.torlarix;

public class DemoModel {

}
