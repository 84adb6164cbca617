package com.zentelio.cr.transaction;

import java.util.Date;

/**
 * Stand-in for the retail back end (stubs/): what every transaction has.
 */
public interface CommonTransaction {

  Object getStore();

  Date getProcessDate();
}
