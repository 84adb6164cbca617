/*
 * Checks BootStrapServlet start-up. The first test starts the app through WebApp and reads the
 * global objects it registered from the BrowserManager singleton, which the test can see because
 * the app runs on the test's classes. The second test calls init directly with a hand-built
 * ServletConfig: first for a store whose currency does not match the default, then without
 * POLICY_FILE.
 */
package com.zentelio.ec.servlets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.zentelio.cr.appmgr.BrowserManager;
import com.zentelio.cs.customer.CMSCustomer;
import com.zentelio.cs.employee.CMSEmployee;
import com.zentelio.ec.WebApp;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;

import org.junit.Test;

public class BootStrapServletTest {

  @Test
  public void startUpRegistersTheDefaultsAndTheVerboseFlag() throws Exception {
    // Constructing a WebApp starts the server if it is not running, and the bootstrap runs with
    // it.
    new WebApp();
    BrowserManager bm = BrowserManager.getInstance();
    assertEquals("1001", ((CMSEmployee) bm.getGlobalObject("DEFAULT_EMPLOYEE")).getId());
    assertEquals("C100", ((CMSCustomer) bm.getGlobalObject("DEFAULT_CUSTOMER")).getId());
    assertEquals(Boolean.FALSE, bm.getGlobalObject("PDA_VERBOSE_MODE"));
  }

  @Test
  public void aStoreInAnotherCurrencyFailsInit() throws Exception {
    File settings = File.createTempFile("cad-store", ".properties");
    // Store 102 has a currency other than the default, as the expected message shows.
    Files.writeString(settings.toPath(), "STORE_ID=102\nREGISTER_ID=1\n");
    Map<String, String> params = new HashMap<String, String>();
    params.put("USER_CONFIG", settings.getPath());
    params.put("RPOS_BIN_DIR", ".");
    params.put("REDIRECT_OUTPUT", "false");
    params.put("POLICY_FILE", "");
    try {
      new BootStrapServlet().init(config(params));
      fail("init passed a CAD store");
    } catch (ServletException e) {
      // init wraps the failure in a ServletException, and the message is on its root cause.
      assertEquals("*****!Store currency type does not match default currency type! *****", e.getRootCause().getMessage());
    }
    // Without POLICY_FILE, init fails with a NullPointerException rather than a ServletException.
    params.remove("POLICY_FILE");
    try {
      new BootStrapServlet().init(config(params));
      fail("init passed without POLICY_FILE");
    } catch (NullPointerException e) {
    }
  }

  private static ServletConfig config(Map<String, String> params) {
    return new ServletConfig() {
      public String getServletName() {
        return "BootStrapServlet";
      }

      public ServletContext getServletContext() {
        // No servlet context is given; init still reaches both expected failures without one.
        return null;
      }

      public String getInitParameter(String name) {
        return params.get(name);
      }

      public Enumeration<String> getInitParameterNames() {
        return Collections.enumeration(params.keySet());
      }
    };
  }
}
