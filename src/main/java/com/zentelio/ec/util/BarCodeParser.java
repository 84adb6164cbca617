package com.zentelio.ec.util;

import com.zentelio.cr.config.ConfigMgr;
import com.zentelio.cr.logging.LoggingServices;

/**
 * The <code></BarCodeParser></code> reads the BAR_CODE_PARSER setting from the user config.<br>
 * It then instantiates the class defined there.  It requires that the class
 * implement <code>IBarCodeFormatter</code>.<br>
 *
 */
public abstract class BarCodeParser implements IBarCodeFormatter {
    // Singleton pattern methods...
    /**
     * The <code>IBarCodeFormatter</code> object to use
     */
    private static IBarCodeFormatter barCodeParser;

    static {
        // load the parser...
        setBarCodeParser();
    }

    /**
     * Creating any subclass instance initializes this class, which loads the configured parser
     * first.
     */
    public BarCodeParser() {
    }

    /**
     * We need a method to retrieve the <code>IBarCodeFormatter</code> object
     * @return <code>IBarCodeFormatter</code>
     */
    public static IBarCodeFormatter getBarCodeParser() {
        // Null if the static load failed; callers must handle that.
        return barCodeParser;
    }

    /**
     * We create the barCodParser and save it here
     */
    private static void setBarCodeParser() {
        // The USER_CONFIG system property must be set before this class is first used; the config
        // is read only once.
        ConfigMgr config = new ConfigMgr(System.getProperty("USER_CONFIG"));
        String parser = config.getString("BAR_CODE_PARSER");
        LoggingServices.getCurrent().logMsg("Bar Code parser object is: " + parser);
        try {
            // The configured class needs a public no-argument constructor and must implement
            // IBarCodeFormatter, or the cast fails.
            Class parserClass = Class.forName(parser);
            barCodeParser = (IBarCodeFormatter)parserClass.newInstance();
        }
        catch (Exception e) {
            // Errors are logged, not rethrown, so barCodeParser stays null.
            LoggingServices.getCurrent().logMsg("BarCodeParser failed to create!...");
            LoggingServices.getCurrent().logMsg(e.getMessage());
        }
    }

    /**
     * Parse the barcode to give the desired result.
     * @param barCode
     * @return String
     */
    public abstract String parse(String barCode);

}
