package com.zentelio.cs.register;

import com.zentelio.cr.register.Register;

/**
 * Stand-in for the retail back end (stubs/): a register with its id.
 */
public class CMSRegister extends Register {
  private final String id;

  public CMSRegister(String id) {
    this.id = id;
  }

  public String getId() {
    return id;
  }
}
