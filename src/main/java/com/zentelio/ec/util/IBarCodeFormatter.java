/*
 * Declares one step that turns a scanned bar code string into another string.
 */
package com.zentelio.ec.util;

public interface IBarCodeFormatter {

  public String parse(String barCode);

}
