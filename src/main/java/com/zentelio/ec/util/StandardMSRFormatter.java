package com.zentelio.ec.util;

/**
 * This class represents a StandardMSRFormatter which extends MSRTranslator.
 */
public final class StandardMSRFormatter extends MSRTranslator{

  /**
   *  This Constructor includes no String arguments.
   */
  public StandardMSRFormatter() {
    super();
  }

  /**
   * This method determines whether the MSR Data read by the MSR
   * was complete, by checking for a null String.
   * @param creditCard String
   * @return boolean
   */
  public boolean isGoodRead(String creditCard) {
    // Any non-null string counts as a good read; its content is not checked.
    return creditCard != null;
  }

  /**
   * This method translates the MSR Data read by the MSR.
   * @param creditCard String
   * @return String
   */
  public String translate(String creditCard) {
    // Passes the reader data through unchanged.
    return creditCard;
  }
}
