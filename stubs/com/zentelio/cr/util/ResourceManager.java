package com.zentelio.cr.util;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Stand-in for the retail back end (stubs/): the texts and patterns shown to users.
 */
public class ResourceManager {

  public static ResourceBundle getResourceBundle() {
    return new ListResourceBundle() {
      protected Object[][] getContents() {
        return new Object[][] {{"MM/dd/yy H:mm", "MM/dd/yy H:mm"}};
      }
    };
  }
}
