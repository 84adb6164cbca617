/*
 * Keeps one shared IMSRTranslator, built once when this class loads. The MSR_PARSER setting, read
 * from the config file named by the USER_CONFIG system property, names the class that is loaded
 * and created through its no-argument constructor.
 */
package com.zentelio.ec.util;

import com.zentelio.cr.config.ConfigMgr;
import com.zentelio.cr.logging.LoggingServices;

public abstract class MSRTranslator implements IMSRTranslator {

  private static IMSRTranslator translator;

  static { setTranslator(); }

  public static IMSRTranslator getTranslator() { return translator; }

  private static void setTranslator() {
    ConfigMgr config = new ConfigMgr(System.getProperty("USER_CONFIG"));
    String parser = config.getString("MSR_PARSER");
    LoggingServices.getCurrent().logMsg("MSR parser object is: " + parser);
    try {
      Class c = Class.forName(parser);
      translator = (IMSRTranslator) c.newInstance();
    } catch (Exception e) {
      // Any failure here is only logged, so translator stays null and getTranslator returns null.
      LoggingServices.getCurrent().logMsg("MSRParser failed to create!...");
      LoggingServices.getCurrent().logMsg(e.getMessage());
    }
  }

  public abstract String translate(String rawMSRData);

  public abstract boolean isGoodRead(String rawMSRData);


}
