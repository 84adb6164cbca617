package com.zentelio.cr.receipt;

import com.zentelio.cr.customer.Customer;
import com.zentelio.rb.ReceiptFactory;

import java.util.Locale;

/**
 * Stand-in for the retail back end (stubs/): gives a receipt the locale it is printed in, the
 * machine's own.
 */
public class ReceiptLocaleSetter {
  private final Locale locale = Locale.getDefault();

  public ReceiptLocaleSetter(Object store, Customer customer) {
  }

  public void setLocale(ReceiptFactory factory) {
    factory.setLocale(locale);
  }
}
