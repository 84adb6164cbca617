package com.zentelio.cs.employee;

import com.zentelio.cr.employee.Employee;

/**
 * Stand-in for the retail back end (stubs/): an employee with an id and a short name.
 */
public class CMSEmployee extends Employee {
  private final String id;
  private final String shortName;

  CMSEmployee(String id, String shortName) {
    this.id = id;
    this.shortName = shortName;
  }

  public String getId() {
    return id;
  }

  public String getShortName() {
    return shortName;
  }
}
