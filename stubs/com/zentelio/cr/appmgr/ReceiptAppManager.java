package com.zentelio.cr.appmgr;

import com.zentelio.cr.register.Register;

/**
 * Stand-in for the retail back end (stubs/): the globals a receipt is printed with.
 */
public class ReceiptAppManager extends RepositoryManager {

  public ReceiptAppManager(Register register) {
    addGlobalObject("REGISTER", register);
  }
}
