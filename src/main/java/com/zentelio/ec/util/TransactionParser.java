/*
 * Builds HTML table-row fragments that summarize three kinds of transaction: a layaway
 * return-to-stock transaction, a composite point-of-sale transaction and a layaway. Each overload
 * appends rows to a StringBuffer: a centered header row with the transaction id, label/value rows
 * separated by horizontal-rule rows, and a closing rule row. Callers must wrap the result in their
 * own table element. The shared resource bundle is used only by the return-to-stock overload, to
 * get its date pattern.
 */
package com.zentelio.ec.util;

import com.zentelio.cr.currency.ArmCurrency;
import com.zentelio.cr.item.Item;
import com.zentelio.cr.layaway.Layaway;
import com.zentelio.cr.layaway.LayawayPaymentInfo;
import com.zentelio.cr.layaway.LayawayRTSTransaction;
import com.zentelio.cr.payment.Payment;
import com.zentelio.cr.pos.CompositePOSTransaction;
import com.zentelio.cr.pos.LayawayLineItem;
import com.zentelio.cr.pos.POSLineItem;
import com.zentelio.cr.pos.ReturnLineItem;
import com.zentelio.cr.pos.SaleLineItem;
import com.zentelio.cr.util.ResourceManager;
import com.zentelio.cs.layaway.CMSLayaway;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.ResourceBundle;

public class TransactionParser {
	/**
	 * Loaded once when the class initializes and shared by every call.
	 */
	private static ResourceBundle res = ResourceManager.getResourceBundle();

	/**
	 * Reads the original id, date and amount from the layaway the transaction was created from,
	 * then adds one separated amount row per payment.
	 */
	public static String parse(LayawayRTSTransaction txn){
		Layaway lay = txn.getOriginalLayaway();
		String transID = lay.getOriginalTransactionId();
		Date oDate = lay.getOriginalTransactionDate();
		ArmCurrency oAmount = lay.getOriginalTransactionAmount();
		System.out.println("In parse(CMSLayaway)");
		// The date pattern comes from the shared bundle, so the displayed format can vary with the
		// bundle's contents.
		SimpleDateFormat formatter = new SimpleDateFormat(res.getString("MM/dd/yy H:mm"));
		
		ArmCurrency amount = null;
		StringBuffer buf = new StringBuffer();
		buf.append("<TR><TD colspan=\"2\" align=\"center\">"+txn.getId()+"</TD></TR>");
		buf.append("<TR><TD colspan=\"2\"><HR></TD></TR>");
		buf.append("<TR><TD align=\"right\">Original Txn</TD><TD align=\"left\">"+transID+"</TD></TR>");
		buf.append("<TR><TD align=\"right\">Original Date</TD><TD align=\"left\">"+formatter.format(oDate)+"</TD></TR>");
		buf.append("<TR><TD align=\"right\">Original Amount</TD><TD align=\"left\">"+oAmount.formattedStringValue()+"</TD></TR>");
		// An exception while reading payments stops further payment rows but is discarded, so the
		// closing rule is still appended and the fragment keeps its structure.
		try{
			Payment[] payments = txn.getPaymentsArray();
			for(int i=0; i<payments.length; i++){
				amount = payments[i].getAmount();
				buf.append("<TR><TD colspan=\"2\"><HR></TD></TR>");
				buf.append("<TR><TD align=\"right\">Payment Amount</TD><TD align=\"left\">"+amount.formattedStringValue()+"</TD></TR>");
			}
		}catch(Exception e){
		}
		buf.append("<TR><TD colspan=\"2\"><HR></TD></TR>");
		return buf.toString();
	}
	/**
	 * Emits one separated block per line item: item id, trimmed description, quantity, extended
	 * markdown and extended price.
	 */
	public static String parse(CompositePOSTransaction txn){
		System.out.println("In parse(CompositePOSTransaction)");
		POSLineItem[] lineItems = txn.getLineItemsArray();
		StringBuffer buf = new StringBuffer();
		int quantity = 0;
		Item item = null;
		ArmCurrency retailAmount = null;
		ArmCurrency markDown = null;
		String desc = null;
		String id = null;
		String itemId = null;
		String type = null;
		String transType = null;
		id = txn.getId();
		type = txn.getTransactionType();
		System.out.println("Transaction type: "+type);
		buf.append("<TR><TD colspan=\"2\" align=\"center\">"+id+"</TD></TR>");
		// An empty line-item array yields only the id header and the closing rule.
		for(int i=0; i<lineItems.length; i++){
		   item = lineItems[i].getItem();
		   itemId = item.getId();
		   desc = item.getDescription().trim();
		   quantity = lineItems[i].getQuantity();
		   markDown = lineItems[i].getExtendedReductionAmount();
		   retailAmount = lineItems[i].getExtendedRetailAmount();
		   // determine transaction type from the kind of line item
		   // default setting is quantity positive
		   if (lineItems[i] instanceof ReturnLineItem){
			  // Returns show as negative: a quantity of 2 at an extended retail of 50.00 prints as
			  // -2 and -50.00, while the markdown stays positive.
			  quantity = -quantity;
			  retailAmount = retailAmount.multiply(-1);
			  transType = "Return"; 
		   }else if (lineItems[i] instanceof SaleLineItem){
			  transType = "Sale";   
		   }else if (lineItems[i] instanceof LayawayLineItem){
			  transType = "Layaway";   
		   }
		   
		   buf.append("<TR><TD colspan=\"2\"><HR></TD></TR>");
		   buf.append("<TR><TD align=\"right\">Item</TD><TD align=\"left\">"+itemId+"</TD></TR>");
		   buf.append("<TR><TD align=\"right\">Desc</TD><TD align=\"left\">"+desc+"</TD></TR>");
		   buf.append("<TR><TD align=\"right\">Quantiy</TD><TD align=\"left\">"+quantity+"</TD></TR>");
		   buf.append("<TR><TD align=\"right\">Markdown</TD><TD align=\"left\">"+markDown.formattedStringValue()+"</TD></TR>");
		   buf.append("<TR><TD align=\"right\">Price</TD><TD align=\"left\">"+retailAmount.formattedStringValue()+"</TD></TR>");
		  
		   
		}
		buf.append("<TR><TD colspan=\"2\"><HR></TD></TR>");
		return buf.toString();

	}
	/**
	 * Works like the return-to-stock overload but reads the original details from the layaway
	 * itself, prints dates through Date.toString instead of a formatter, and adds a date row for
	 * each payment.
	 */
	public static String parse(CMSLayaway txn){
		String transID = txn.getOriginalTransactionId();
		Date oDate = txn.getOriginalTransactionDate();
		ArmCurrency oAmount = txn.getOriginalTransactionAmount();
		System.out.println("In parse(CMSLayaway)");
		
		Date date = null;
		ArmCurrency amount = null;
		StringBuffer buf = new StringBuffer();
		buf.append("<TR><TD colspan=\"2\" align=\"center\">"+txn.getId()+"</TD></TR>");
		buf.append("<TR><TD colspan=\"2\"><HR></TD></TR>");
		buf.append("<TR><TD align=\"right\">Original ID</TD><TD align=\"left\">"+transID+"</TD></TR>");
		buf.append("<TR><TD align=\"right\">Original Date</TD><TD align=\"left\">"+oDate+"</TD></TR>");
		buf.append("<TR><TD align=\"right\">Original Amount</TD><TD align=\"left\">"+oAmount.formattedStringValue()+"</TD></TR>");
		try{
			LayawayPaymentInfo[] infos = txn.getPaymentInfo();
			System.out.println("is infos null: "+(infos == null));
			// If getPaymentInfo returns null, reading length throws and the catch below skips all
			// payment rows, leaving the header, the original details and the closing rule.
			for(int i=0; i<infos.length; i++){
				date = infos[i].getDate();
				amount = infos[i].getAmount();
				buf.append("<TR><TD colspan=\"2\"><HR></TD></TR>");
				buf.append("<TR><TD align=\"right\">Payment Date</TD><TD align=\"left\">"+date+"</TD></TR>");
				buf.append("<TR><TD align=\"right\">Payment Amount</TD><TD align=\"left\">"+amount.formattedStringValue()+"</TD></TR>");
			}
		}catch(Exception e){
		}
		// Appended after the try block, so every path ends the fragment with a rule row.
		buf.append("<TR><TD colspan=\"2\"><HR></TD></TR>");
		return buf.toString();
	}
}
