package com.zentelio.cr.appmgr;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the retail back end (stubs/): a store of named global objects.
 */
public class RepositoryManager {
  private final Map<String, Object> globals = new HashMap<String, Object>();

  public void addGlobalObject(String key, Object object) {
    globals.put(key, object);
  }

  public Object getGlobalObject(String key) {
    return globals.get(key);
  }
}
