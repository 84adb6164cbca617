package com.zentelio.cr.register;

/**
 * Stand-in for the retail back end (stubs/): a register.
 */
public class Register {
}
