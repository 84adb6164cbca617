/*
 * Captures Version.main's standard output and checks that its trimmed text ends with the expected
 * version.
 */
package com.zentelio.ec.util;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class VersionTest {

  @Test
  public void printsTheVersionLine() {
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setOut(new PrintStream(printed));
    try {
      Version.main(new String[0]);
    } finally {
      // Restored even when main throws, so later tests print to the real console.
      System.setOut(out);
    }
    assertTrue(printed.toString(), printed.toString().trim().endsWith(": 3.0.1.30"));
  }
}
