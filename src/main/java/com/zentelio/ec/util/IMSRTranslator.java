/*
 * Turns raw MSR data into a string and says whether the read is usable.
 */
package com.zentelio.ec.util;

public interface IMSRTranslator {

  public String translate(String rawMSRData);
  public boolean isGoodRead(String rawMSRData);

}
