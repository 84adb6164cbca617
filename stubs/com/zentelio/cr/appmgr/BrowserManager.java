package com.zentelio.cr.appmgr;

import com.zentelio.cr.config.ConfigMgr;
import com.zentelio.cs.register.CMSRegister;
import com.zentelio.cs.store.CMSStore;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the retail back end (stubs/): the application manager. A new instance becomes the
 * current one and holds the STORE and REGISTER that the settings (STORE_ID, REGISTER_ID) name. It
 * also serves the stand-in's data file, backend-data.txt, loaded once on first use.
 */
public class BrowserManager extends RepositoryManager {
  private static BrowserManager instance;
  private static Map<String, List<String[]>> data;

  public BrowserManager() {
    instance = this;
    ConfigMgr config = new ConfigMgr(System.getProperty("USER_CONFIG"));
    for (String[] store : data("store")) {
      if (store[0].equals(config.getString("STORE_ID")))
        addGlobalObject("STORE", new CMSStore(store[0], store[1], new BigDecimal(store[2])));
    }
    for (String[] register : data("register")) {
      if (register[0].equals(config.getString("REGISTER_ID")))
        addGlobalObject("REGISTER", new CMSRegister(register[0]));
    }
  }

  public static BrowserManager getInstance() {
    return instance;
  }

  /**
   * The records of one kind in the data file, each as its fields after the kind.
   */
  public static synchronized List<String[]> data(String kind) {
    if (data == null) {
      data = new HashMap<String, List<String[]>>();
      try (BufferedReader in = new BufferedReader(new InputStreamReader(
          BrowserManager.class.getResourceAsStream("/backend-data.txt"), StandardCharsets.UTF_8))) {
        for (String line = in.readLine(); line != null; line = in.readLine()) {
          if (line.trim().length() == 0 || line.startsWith("#"))
            continue;
          String[] fields = line.split("\\|", -1);
          data.computeIfAbsent(fields[0], k -> new ArrayList<String[]>())
              .add(Arrays.copyOfRange(fields, 1, fields.length));
        }
      } catch (Exception e) {
        throw new IllegalStateException("backend-data.txt could not be read", e);
      }
    }
    return data.getOrDefault(kind, new ArrayList<String[]>());
  }
}
