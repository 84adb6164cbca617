/*
 * Keeps the version number as separate string constants, joins them with the delimiter, and prints
 * the result from main.
 */
package com.zentelio.ec.util;

 public class Version {
    public static final String DELIM = ".";
    public static final String MAJOR = "3";
    public static final String MINOR = "0";
    public static final String UPDATE = "1";
    public static final String BUILD = "30";
    public static final String VERSION = MAJOR + DELIM + MINOR + DELIM + UPDATE + DELIM + BUILD;
    public static final String VERSION_PROPERTY_KEY = "com.retek.ecom.version";

    public static void main(String[] args) {
       System.out.println("Retek ECom: " + VERSION);
    }
 }
