package com.zentelio.cr.customer;

/**
 * Stand-in for the retail back end (stubs/): a customer.
 */
public class Customer {
  protected String id;
  protected String firstName;
  protected String lastName;

  public String getId() {
    return id;
  }

  public String getFirstName() {
    return firstName;
  }

  public String getLastName() {
    return lastName;
  }
}
