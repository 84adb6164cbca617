package com.zentelio.ec.util;

/**
 * Checks whether the inputted email address is valid.
 */
public class TestEmail  {

  /**
   * This method checks if the given email address contains an '@' sign.
   * @param emailAddress String
   * @return boolean
   */
  public static boolean hasAtSign(String emailAddress) {
    // Requires an '@' after the first character: "@x.com" gives index 0 and fails. A null address
    // is not guarded here.
    int i = emailAddress.indexOf('@');
    return (i > 0);
  }

  /**
   * This method checks whether the given email address
   * contains a dot after the '@' sign.
   * @param emailAddress String
   * @return boolean
   */
  public static boolean hasDotAfterAt(String emailAddress) {
    if (emailAddress == null)
      return false;
    // The last '@' and last '.' are used. With no '@' there is no dot after it.
    int at  = emailAddress.lastIndexOf('@');
    int dot = emailAddress.lastIndexOf(".");
    return at != -1 && dot > ++at;
  }

  /**
   * This method checks that the length of the email address is >= 5.
   * @param emailAddress String
   * @return boolean
   */
  public static boolean testMinLength(String emailAddress) {
    if (emailAddress == null || emailAddress.length() < 5)
      return false;
    return true;
  }

}
