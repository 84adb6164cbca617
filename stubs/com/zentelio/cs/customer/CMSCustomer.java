package com.zentelio.cs.customer;

import com.zentelio.cr.customer.Customer;
import com.zentelio.cr.rules.BusinessRuleException;
import com.zentelio.cr.telephone.Telephone;

/**
 * Stand-in for the retail back end (stubs/): a customer with a telephone and an email address.
 * Names may not be blank; an email address, where given, needs an '@' and a dot after it.
 */
public class CMSCustomer extends Customer {
  private String eMail;
  private Telephone telephone;

  public CMSCustomer() {
  }

  CMSCustomer(String id, String firstName, String lastName, Telephone telephone, String eMail) {
    this.id = id;
    this.firstName = firstName;
    this.lastName = lastName;
    this.telephone = telephone;
    this.eMail = eMail;
  }

  public void setFirstName(String firstName) throws BusinessRuleException {
    this.firstName = required(firstName);
  }

  public void setLastName(String lastName) throws BusinessRuleException {
    this.lastName = required(lastName);
  }

  public void setEMail(String eMail) throws BusinessRuleException {
    if (eMail.trim().length() > 0 && !eMail.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
      throw new BusinessRuleException(eMail + " is not an email address.");
    this.eMail = eMail.trim();
  }

  public void setTelephone(Telephone telephone) throws BusinessRuleException {
    if (telephone == null)
      throw new BusinessRuleException("A telephone is required.");
    this.telephone = telephone;
  }

  public String getEMail() {
    return eMail;
  }

  public Telephone getTelephone() {
    return telephone;
  }

  private static String required(String value) throws BusinessRuleException {
    if (value == null || value.trim().length() == 0)
      throw new BusinessRuleException("A value is required.");
    return value.trim();
  }
}
