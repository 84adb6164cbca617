package com.zentelio.cs.receipt;

/**
 * Stand-in for the retail back end (stubs/): the receipt blueprints, each named by its title.
 */
public interface ReceiptBlueprintInventory {
  String CMSCompositePOSTransaction_Sale = "SALE";
  String CMSCompositePOSTransaction_Sale_Sigs = "SALE - SIGNATURE COPY";
  String CMSLayaway = "LAYAWAY";
  String CMSLayaway_Sigs = "LAYAWAY - SIGNATURE COPY";
  String CMSDueBillIssue = "DUE BILL";
  String CMSCompositePOSTransaction_MerchTag = "MERCHANDISE RECEIPT";
}
