package com.zentelio.ec.util;

/**
 * String helpers for the values typed or read on the PDA.
 */
public class Util {

  /**
   * This method keeps only the digits of a phone number as typed:
   * "(555) 123-4567" gives "5551234567". Null stays null.
   * @param phone String
   * @return String
   */
  public static String convertPhone(String phone) {
    if (phone == null)
      return null;
    StringBuffer digits = new StringBuffer();
    for (int i = 0; i < phone.length(); i++) {
      if (Character.isDigit(phone.charAt(i)))
        digits.append(phone.charAt(i));
    }
    return digits.toString();
  }

  /**
   * This method removes the '$' sign from an amount: "$12.50" gives "12.50".
   * @param amount String
   * @return String
   */
  public static String remove$(String amount) {
    if (amount == null)
      return null;
    return amount.replace("$", "");
  }

  /**
   * This method removes every space from a String.
   * @param value String
   * @return String
   */
  public static String removeSpaces(String value) {
    if (value == null)
      return null;
    return value.replace(" ", "");
  }
}
