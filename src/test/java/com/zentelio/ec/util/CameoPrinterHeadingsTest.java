package com.zentelio.ec.util;

import static org.junit.Assert.assertTrue;

import com.zentelio.cr.receipt.PrintReady;
import com.zentelio.rb.ReceiptReportsExport;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/**
 * The receipt's store logo when the LINES_TO_PRINT setting holds no heading (a JVM of its own, as
 * the headings are read once).
 */
public class CameoPrinterHeadingsTest {

  @Test
  public void anEmptyHeadingSettingPrintsThePlaceholder() throws Exception {
    File settings = File.createTempFile("pda", ".properties");
    settings.deleteOnExit();
    Files.writeString(settings.toPath(), "LINES_TO_PRINT=,\n");
    System.setProperty("USER_CONFIG", settings.getPath());
    String printed = new CameoPrinterFormatter().parse(new ReceiptReportsExport(true, new PrintReady[0]));
    assertTrue(printed, printed.contains("! U1 SETLP 5 2 48\r\nNo Headings Found\r\n"));
  }
}
