package com.zentelio.cr.employee;

/**
 * Stand-in for the retail back end (stubs/): an employee.
 */
public class Employee {
}
