package com.zentelio.cr.telephone;

import com.zentelio.cr.rules.BusinessRuleException;

/**
 * Stand-in for the retail back end (stubs/): a telephone number of 7 to 15 digits. Spaces, '(',
 * ')', '-', '.' and '+' are allowed between the digits and dropped.
 */
public class Telephone {
  private final TelephoneType type;
  private final String telephoneNumber;

  private Telephone(TelephoneType type, String telephoneNumber) {
    this.type = type;
    this.telephoneNumber = telephoneNumber;
  }

  public static Telephone getInstance(TelephoneType type, String text) throws TelephoneFormatException {
    String digits = text == null ? "" : text.replaceAll("[\\s()\\-.+]", "");
    if (!digits.matches("[0-9]{7,15}"))
      throw new TelephoneFormatException(text + " is not a telephone number.");
    return new Telephone(type, digits);
  }

  public static Telephone getInstanceForGUI(TelephoneType type, String text) throws BusinessRuleException {
    try {
      return getInstance(type, text);
    } catch (TelephoneFormatException e) {
      throw new BusinessRuleException(e.getMessage());
    }
  }

  public String getTelephoneNumber() {
    return telephoneNumber;
  }
}
