package com.zentelio.cr.config;

import com.zentelio.cr.logging.LoggingServices;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

/**
 * Stand-in for the retail back end (stubs/): reads a settings file (java.util.Properties).
 */
public class ConfigMgr {
  private final Properties settings = new Properties();

  public ConfigMgr(String file) {
    try (InputStream in = new FileInputStream(file)) {
      settings.load(in);
    } catch (Exception e) {
      LoggingServices.getCurrent().logMsg("Settings file " + file + " could not be read: " + e);
    }
  }

  /**
   * Null for a missing key.
   */
  public String getString(String key) {
    return settings.getProperty(key);
  }
}
