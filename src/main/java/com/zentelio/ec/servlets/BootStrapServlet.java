/*
 * Prepares the PDA web app at servlet startup. It copies init parameters into JVM system
 * properties, creates the BrowserManager, checks the store currency against the base currency, and
 * then registers verbose mode, a default employee and a default customer as global objects. The
 * order in init matters: properties come first, because each later lookup builds its ConfigMgr
 * from the USER_CONFIG system property. A currency mismatch stops startup with a ServletException,
 * while failures in the three lookups are only logged, so startup still completes. Every message
 * goes to stdout and to the current LoggingServices logger.
 */
package com.zentelio.ec.servlets;

import com.zentelio.cr.appmgr.BrowserManager;
import com.zentelio.cr.config.ConfigMgr;
import com.zentelio.cr.currency.ArmCurrency;
import com.zentelio.cr.currency.CurrencyException;
import com.zentelio.cr.customer.Customer;
import com.zentelio.cr.logging.LoggingServices;
import com.zentelio.cr.telephone.Telephone;
import com.zentelio.cr.telephone.TelephoneFormatException;
import com.zentelio.cr.telephone.TelephoneType;
import com.zentelio.cs.customer.CMSCustomer;
import com.zentelio.cs.customer.CMSCustomerHelper;
import com.zentelio.cs.employee.CMSEmployee;
import com.zentelio.cs.employee.CMSEmployeeHelper;
import com.zentelio.cs.store.CMSStore;

import java.util.Properties;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;

public class BootStrapServlet extends HttpServlet {

	/**
	 * Maps the init parameters USER_CONFIG, RPOS_BIN_DIR, REDIRECT_OUTPUT and POLICY_FILE onto the
	 * system properties USER_CONFIG, user.dir, REDIRECT and java.security.policy. Note that
	 * user.dir receives the RPOS_BIN_DIR value.
	 */
	private void assignSystemProperties(ServletConfig config) {
		System.out.println(config.getServletName() + ".assignSystemProperties() called...");
		String userConfig = config.getInitParameter("USER_CONFIG");
		String userDir = config.getInitParameter("RPOS_BIN_DIR");
		String reDirect = config.getInitParameter("REDIRECT_OUTPUT");
		String policy = config.getInitParameter("POLICY_FILE");

		System.out.println("User config = " + userConfig);
		System.out.println("Redirect = " + reDirect);
		System.out.println("User DIR = " + userDir);
		System.out.println("Policy = " + policy);

		Properties props = System.getProperties();
		if (props == null) {
			System.out.println("Systems properties could not be retrived...");
		} else {
			props.put("USER_CONFIG", userConfig);
			props.put("user.dir", userDir);
			props.put("REDIRECT", reDirect);
			props.put("java.security.policy", policy);
			System.setProperties(props);
			System.out.println(config.getServletName() + " Properties assigned...");
		}

	}

	/**
	 * Finds customers by the phone number in the DEFAULT_CUSTOMER config entry and registers one
	 * under DEFAULT_CUSTOMER. With no match it logs and returns without registering. With several
	 * matches, for example 3, it logs the count and keeps index 0. It registers only when the
	 * returned array's runtime type is CMSCustomer[]; otherwise nothing is registered or logged. A
	 * phone that cannot be parsed is logged apart from other errors.
	 */
	private void getDefaultCustomer() {
		String customerPhone = null;
		CMSCustomer[] cmsCustomers = null;
		CMSCustomer customer = null;
		Customer[] customers = null;

		try {
			logCon(this.getServletConfig().getServletName() + ".getDefaultCustomer() called...");
			ConfigMgr configMgr = new ConfigMgr(System.getProperty("USER_CONFIG"));
			customerPhone = configMgr.getString("DEFAULT_CUSTOMER");
			logCon("Default customer phone is: " + customerPhone);
			// If getInstance returns null, customers stays null and the not-found branch below
			// returns.
			Telephone telephone = Telephone.getInstance(TelephoneType.UNKNOWN, customerPhone);
			if (telephone != null) {
				customers = CMSCustomerHelper.findByTelephone(BrowserManager.getInstance(), telephone);
			}
			if ((customers == null) || (customers.length == 0)) {
				logCon("Default customer was not found for phone: " + customerPhone);
				return;
			}
			if (customers instanceof CMSCustomer[]) {
				cmsCustomers = (CMSCustomer[]) customers;
				if (cmsCustomers.length > 1) {
					logCon(cmsCustomers.length + " default customers were found for phone: " + customerPhone);
					logCon("The PDA Web App will use the first customer in the array.");
				}
				customer = cmsCustomers[0];
				BrowserManager.getInstance().addGlobalObject("DEFAULT_CUSTOMER", customer);
				logCon("Default customer id = " + customer.getId());
			}
		} catch (TelephoneFormatException e) {
			logCon(customerPhone + ": could not be parsed into a Telephone");
		} catch (Exception e) {
			logCon("Error creating default customer....");
			logCon("Error is: " + e.getMessage());
		}
	}

	/**
	 * Registers under DEFAULT_EMPLOYEE the employee whose id is the DEFAULT_EMPLOYEE config value.
	 * A missing employee or any exception is only logged, so startup goes on with no default
	 * employee.
	 */
	private void getDefaultEmployee() {

		try {

			logCon(this.getServletConfig().getServletName() + ".getDefaultEmployee() called...");
			ConfigMgr configMgr = new ConfigMgr(System.getProperty("USER_CONFIG"));
			String employeeID = configMgr.getString("DEFAULT_EMPLOYEE");
			logCon("Default employee is: " + employeeID);
			CMSEmployee employee = CMSEmployeeHelper.findById(BrowserManager.getInstance(), employeeID);
			if (employee != null) {
				BrowserManager.getInstance().addGlobalObject("DEFAULT_EMPLOYEE", employee);
			} else {
				logCon("Default employeeID " + employeeID + " not found...");

			}
		} catch (Exception e) {
			logCon("Error creating default employee....");
			logCon("Error is: " + e.getMessage());
		}

	}

	/**
	 * Stores true only for a value equal to "TRUE" ignoring case, such as "true" or "True". A null
	 * value, "yes" or "1" all give false. False is also stored when reading the config throws, so
	 * the key is set on the error path too.
	 */
	private void getVerboseMode() {

		try {

			logCon(this.getServletConfig().getServletName() + ".getVerboseMode() called...");
			ConfigMgr configMgr = new ConfigMgr(System.getProperty("USER_CONFIG"));
			String verbose = configMgr.getString("PDA_VERBOSE_MODE");
			Boolean value = null;
			if ((verbose == null) || !verbose.equalsIgnoreCase("TRUE")) {
				value = new Boolean(false);
			} else {
				value = new Boolean(true);
			}
			logCon("VERBOSE : " + value);
			BrowserManager.getInstance().addGlobalObject("PDA_VERBOSE_MODE", value);
		} catch (Exception e) {
			logCon("Error creating PDA_VERBOSE_MODE....");
			logCon("Error is: " + e.getMessage());
			BrowserManager.getInstance().addGlobalObject("PDA_VERBOSE_MODE", new Boolean(false));
		}
	}

	/**
	 * Expects the STORE global object to be present already. It throws CurrencyException when the
	 * store's currency type differs from ArmCurrency's base type.
	 */
	private void compareCurrency() throws CurrencyException {

		logCon(getServletConfig().getServletName() + ".compareCurrency() called...");
		CMSStore store = (CMSStore) BrowserManager.getInstance().getGlobalObject("STORE");
		if (!store.getCurrencyType().equals(ArmCurrency.getBaseCurrencyType())) {
			String message = "*****!Store currency type does not match default currency type! *****";
			logCon("");
			logCon(message);
			logCon("");
			throw new CurrencyException(message);
		}

		logCon(getServletConfig().getServletName() + ".compareCurrency() finished...");

	}

	@Override
	public void init(ServletConfig config) throws ServletException {
		// Runs first so that getServletConfig() works in the logCon calls below.
		super.init(config);
		this.assignSystemProperties(config);
		// Constructed before any BrowserManager.getInstance() call in this class; the new object
		// itself is not kept.
		new BrowserManager();
		this.logCon("System variables were assigned...");
		this.logCon(getServletConfig().getServletName() + " is starting...");
		// The currency check precedes the three lookups. Wrapping its failure in ServletException
		// makes the container fail this servlet's initialization.
		try{
			this.compareCurrency();
		} catch (CurrencyException e) {
			throw new ServletException(e);
		}
		this.getVerboseMode();
		this.getDefaultEmployee();
		this.getDefaultCustomer();
		this.logCon(getServletConfig().getServletName() + " has started...");

	}

	public void destroy() {
		this.logCon(getServletConfig().getServletName() + " is stopping...");

	}

	/**
	 * Sends every message both to stdout and to the current LoggingServices logger.
	 */
	private void logCon(String message) {
		System.out.println(message);
		LoggingServices.getCurrent().logMsg(message);

	}

}
