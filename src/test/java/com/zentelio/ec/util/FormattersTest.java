/*
 * Checks three text formatters by exact output: AEBarCode picks the item id out of a scanned code,
 * CameoMSRFormatter joins card tracks, and CameoPrinterFormatter lays out a receipt. Only the
 * settings path is set; no BrowserManager is built. The receipt headings in the expected text come
 * from that settings file.
 */
package com.zentelio.ec.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zentelio.cr.receipt.PrintReady;
import com.zentelio.rb.ReceiptReportsExport;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The bar code, card reader and printer formatters.
 */
public class FormattersTest {

  @BeforeClass
  public static void settings() {
    System.setProperty("USER_CONFIG", "src/main/webapp/WEB-INF/pda.properties");
  }

  /**
   * From "012345678901" the first three characters and the last one are dropped, giving
   * "34567890". Inputs of 11 or 13 characters come back unchanged, and null gives null.
   */
  @Test
  public void aeBarCodeKeepsTheItemIdOfTwelveCharacters() {
    AEBarCode parser = new AEBarCode();
    assertEquals("34567890", parser.parse("012345678901"));
    assertEquals("01234567890", parser.parse("01234567890"));
    assertEquals("0123456789012", parser.parse("0123456789012"));
    assertNull(parser.parse(null));
    assertTrue(BarCodeParser.getBarCodeParser() instanceof AEBarCode);
  }

  /**
   * The T1 text is wrapped as "%…?", then a newline, then ";" is put before the T2 text, which
   * already ends in "?". An "Error" track, a missing T2 part or blank input each give null.
   */
  @Test
  public void cameoMSRFormatterJoinsTheTracks() {
    CameoMSRFormatter formatter = new CameoMSRFormatter();
    assertEquals("%B4111^SMITH/JOHN^2812101?\n;4111=2812?", formatter.translate("T1:B4111^SMITH/JOHN^2812101 T2:4111=2812?"));
    assertNull(formatter.translate("T1:Error T2:"));
    assertNull(formatter.translate("T1:B4111^SMITH/JOHN^2812101"));
    assertNull(formatter.translate("   "));
    assertFalse(formatter.isGoodRead(null));
  }

  /**
   * Expected layout: a width command and six blank lines, then the headings. "SALE" is printed in
   * the tall font after 21 spaces, "Wide" in the tall font unpadded, and "Middle" after 20 spaces.
   * The empty line and the first barcode-flagged line print nothing. The second becomes a Code 128
   * block.
   */
  @Test
  public void cameoPrinterFormatterLayout() {
    PrintReady[] lines = {
        new PrintReady("SALE", false, false, true, true),
        new PrintReady("Tie  45.00", false, false, false, false),
        new PrintReady("Total 45.00", true, false, false, false),
        new PrintReady("", true, false, false, false),
        new PrintReady("Wide", false, false, false, true),
        new PrintReady("Middle", false, false, true, false),
        new PrintReady("1011\u00e900001", false, true, false, false),
        new PrintReady("101100001", true, true, false, false)};
    String printed = new CameoPrinterFormatter().parse(new ReceiptReportsExport(true, lines));
    String blank6 = "\r\n\r\n\r\n\r\n\r\n\r\n";
    assertEquals("! U1 PW 576\r\n" + blank6
        + "! U1 SETLP 5 2 48\r\nZentelio Menswear\r\n! U1 SETLP 7 0 24\r\n100 Main Street\r\nSpringfield\r\n"
        + "! U1 SETLP 7 1 48\r\n" + " ".repeat(21) + "SALE\r\n! U1 SETLP 7 0 24\r\n"
        + "Tie  45.00\r\nTotal 45.00\r\n"
        + "! U1 SETLP 7 1 48\r\nWide\r\n! U1 SETLP 7 0 24\r\n"
        + " ".repeat(20) + "Middle\r\n"
        + "\r\n! U1 CENTER 526\r\n! U1 BARCODE-TEXT 7 0 12\r\n! U1 BARCODE 128 1 0 60 0 0 101100001\r\n! U1 LEFT\r\n\r\n\r\n\r\n\r\n"
        + blank6, printed);
    assertNull(new CameoPrinterFormatter().parse(null));
  }
}
