package com.zentelio.ec.util;

/**
 * This class represents a StandardBarCode.
 */
public class StandardBarCode extends BarCodeParser implements IBarCodeFormatter{
  public StandardBarCode() {
    super();
  }

  /**
   * This method returns the BarCode unchanged.
   * @param barCode String
   * @return String
   */
  public String parse(String barCode) {
    // The input is returned as is, including null.
    return barCode;
  }
}
