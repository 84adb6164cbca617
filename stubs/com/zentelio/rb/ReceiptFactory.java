package com.zentelio.rb;

import com.zentelio.cr.appmgr.ReceiptAppManager;
import com.zentelio.cr.currency.ArmCurrency;
import com.zentelio.cr.payment.Payment;
import com.zentelio.cr.pos.POSLineItem;
import com.zentelio.cr.receipt.PrintReady;
import com.zentelio.cs.pos.CMSCompositePOSTransaction;
import com.zentelio.cs.pos.CMSCompositePOSTransactionAppModel;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

/**
 * Stand-in for the retail back end (stubs/): lays a transaction out as a receipt of 44 columns:
 * the store logo, the blueprint's title, the date, each line, subtotal, tax, total, each payment
 * and the transaction id as a bar code.
 */
public class ReceiptFactory {
  private final CMSCompositePOSTransactionAppModel appModel;
  private final String blueprint;
  private Locale locale = Locale.getDefault();
  private final List<PrintReady> lines = new ArrayList<PrintReady>();
  private boolean lineOpen;

  public ReceiptFactory(Object[] args, String blueprint) {
    this.appModel = (CMSCompositePOSTransactionAppModel) args[0];
    this.blueprint = blueprint;
  }

  public void setLocale(Locale locale) {
    this.locale = locale;
  }

  public Vector printForExportOnly(ReceiptAppManager appMgr) {
    CMSCompositePOSTransaction txn = appModel.getTransaction();
    lines.clear();
    lineOpen = false;
    lines.add(new PrintReady(blueprint, false, false, true, true));
    Date date = (Date) appMgr.getGlobalObject("PROCESS_DATE");
    lines.add(new PrintReady(DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, locale).format(date), false, false, true, false));
    for (POSLineItem lineItem : txn.getLineItemsArray()) {
      ArmCurrency net = lineItem.getExtendedRetailAmount().add(lineItem.getExtendedReductionAmount().multiply(-1));
      print(String.format("%-28.28s%4d%12s", lineItem.getItem().getDescription(), lineItem.getQuantity(), net.formattedStringValue()));
    }
    print(String.format("%-32s%12s", "Subtotal", txn.getCompositeNetAmount().formattedStringValue()));
    print(String.format("%-32s%12s", "Tax", txn.getCompositeTaxAmount().formattedStringValue()));
    print(String.format("%-32s%12s", "Total", txn.getCompositeTotalAmountDue().formattedStringValue()));
    for (Payment payment : txn.getPaymentsArray())
      print(String.format("%-32s%12s", payment.getClass().getSimpleName(), payment.getAmount().formattedStringValue()));
    lines.add(new PrintReady(txn.getId(), lineOpen, true, false, false));
    Vector reports = new Vector();
    reports.addElement(new ReceiptReportsExport(true, lines.toArray(new PrintReady[0])));
    return reports;
  }

  /**
   * A plain line has no line end of its own: the next line starts with a line feed.
   */
  private void print(String text) {
    lines.add(new PrintReady(text, lineOpen, false, false, false));
    lineOpen = true;
  }
}
