/*
 * Turns magnetic-stripe swipe text into a CreditCard payment. The constructor runs three steps in
 * a fixed order. parseSwipeInfo reads the track 2 raw data and the track 1 account number, holder
 * name, expiration date and service code into fields. createCreditCard checks the account number
 * with a Luhn check digit and picks Amex, MasterCard, Visa or Discover from its first two digits.
 * populateCreditCard copies the parsed fields onto that payment. Every rejection throws the
 * unchecked CreditCardException, so a constructed builder always holds a payment and a validated
 * expiration date. Later calls set the amount, an Amex CID or a manual approval code, or compare
 * entered data against the card.
 */
package com.zentelio.ec.payment;

import com.zentelio.cr.currency.ArmCurrency;
import com.zentelio.cr.payment.Amex;
import com.zentelio.cr.payment.CreditCard;
import com.zentelio.cr.payment.Discover;
import com.zentelio.cr.payment.MasterCard;
import com.zentelio.cr.payment.Payment;
import com.zentelio.cr.payment.Visa;
import com.zentelio.ec.util.Util;

import java.util.Calendar;
import java.util.Date;

public class CreditCardBldr {
  private String accountNum;
  private String cardHolderName;
  /**
   * Expiration date as the four characters YYMM read from track 1; it is set only after
   * validateDate accepts it.
   */
  private String expDate;
  private String serviceCode;
  /**
   * Track 2 data without its ';' and '?' markers, or the whole input when no '?' follows the ';'.
   */
  private String rawData;
  private String trackNumber;
  private String cid;
  private CreditCard payment;
  private String cardInfo;
  protected String respStatusCodeDesc = new String("CALL CENTER");
  protected String respAuthorizationCode = "";
  protected String respStatusCode;

  /**
   * The order matters: createCreditCard reads the accountNum that parseSwipeInfo sets, and
   * populateCreditCard writes into the payment that createCreditCard returns. An exception from
   * any step leaves no builder.
   */
  public CreditCardBldr(String cardInfo) {
    this.cardInfo = cardInfo;
    parseSwipeInfo();
    payment = createCreditCard();
    populateCreditCard();
  }
  public void setManualOverride(String approvalCode) {
    payment.setManualOverride(approvalCode);
  }

  public Payment getCreditCard() {
    return payment;
  }

  /**
   * Accepts only a four-character string and compares it exactly with expDate, so the caller must
   * pass YYMM. For example, "2703" matches a stored "2703" but not "0327".
   */
  public boolean compareExpirationDate(String date) {
    boolean rc = false;
    if (date == null || date.length() != 4)
      return rc;
    return expDate.equals(date);
  }

  /**
   * The CID is stored only on an Amex payment, and only when at least four characters are given;
   * otherwise nothing changes and false is returned.
   */
  public boolean setCID(String cid) {
    boolean rc = false;
    if (cid != null && cid.length() >= 4) {
      if (payment instanceof Amex) {
        Amex amex = (Amex) payment;
        amex.setCidNumber(cid);
        rc = true;
      }
    }
    return rc;
  }

  /**
   * A null amount leaves the payment unchanged and returns false.
   */
  public boolean amountToCharge(ArmCurrency amount) throws CreditCardException {
    if (amount == null)
      return false;
    payment.setAmount(amount);
    return true;
  }

  /**
   * ValidateDate is not done here since this method is called
   * after the Date has been validated.
   */
  private CreditCard createCreditCard() throws CreditCardException {
    CreditCard rc;
    // At least two characters are needed for the two-digit vendor prefix read below.
    if (accountNum.length() < 2)
      throw new CreditCardException("Account number is not valid. Length < 2");
    if (!validateCheckDigit())
      throw new CreditCardException("Account number is not valid.  Check digit failure.");
    // The first two digits pick the vendor. For example, an account starting "4111" gives 41, so
    // it must have 13 or 16 digits and becomes a Visa, while a prefix such as 50 falls through to
    // the unknown-vendor exception.
    int code = Integer.parseInt(accountNum.substring(0, 2));
    if (code == 34 || code == 37) {
      if (accountNum.length() != 15)
        throw new CreditCardException("American Express account length is invalid.");
      rc = new Amex("AMEX");
    } // End if Amex
    else if (code >= 51 && code <= 55) {
      if (accountNum.length() != 16)
        throw new CreditCardException("Master Card account length is invalid.");
      rc = new MasterCard("MCRD");
    } // End if MasterCard
    else if (code >= 40 && code <= 49) {
      if (accountNum.length() != 16 && accountNum.length() != 13)
        throw new CreditCardException("Visa account length is invalid.");
      rc = new Visa("BCRD");
    } // End if VISA
    else if (code >= 60 && code <= 69) {
      if (accountNum.length() != 16)
        throw new CreditCardException("Discover account length is invalid.");
      rc = new Discover("DISC");
    } // End if Discover
    else
      throw new CreditCardException("Unknown credit card vendor.");
    return rc;
  }

  /**
   * Builds an expiration date string (MMYY) from today's month
   * followed by the last two digits of the current year.
   */
  private String createExpirationDateForToday() {
    // Builds MMYY: the year modulo 100 and the month 1 to 12, each padded with a leading zero to
    // two characters.
    Calendar cal = Calendar.getInstance();
    int iYY = cal.get(Calendar.YEAR) % 100;
    String sYY = new String(iYY < 10 ? new String("0" + Integer.toString(iYY)) : new String(Integer.toString(iYY)));
    int iMM = cal.get(Calendar.MONTH) + 1;
    String sMM = new String(iMM < 10 ? new String("0" + Integer.toString(iMM)) : new String(Integer.toString(iMM)));
    return (sMM += sYY);
  }

  private Calendar getCalendar(String date) {
    Calendar rc = null;
    try {
      // Reads YYMM: the year comes from the first two characters and the month from the last two.
      if (date.length() != 4)
        throw new IllegalArgumentException("Date string length != 4");
      rc = Calendar.getInstance();
      String month = date.substring(2);
      int nMonth = Integer.parseInt(month);
      if (nMonth < 1 || nMonth > 12)
        throw new IllegalArgumentException("Month value not between 1 and 12");
      String year = date.substring(0, 2);
      int nYear = Integer.parseInt(year);
      // Two-digit years below 50 map to 20xx and the rest to 19xx. For example, "4903" gives year
      // 2049, month 3, and "5003" gives year 1950, month 3.
      if (nYear < 50)
        nYear += 2000;
      else
        nYear += 1900;
      // Only year and month are set, so the day and time of day stay those of the moment the
      // method runs.
      rc.set(Calendar.YEAR, nYear);
      rc.set(Calendar.MONTH, nMonth - 1);	// Month is counted from 0
    }
    catch (Exception ex) {
      // Any failure, including a null string, a non-numeric part or a month outside 1 to 12,
      // returns null instead of throwing.
      rc = null;
    }
    return rc;
  }

  /**
   * The given value must have at least four characters and must match the end of the stored
   * account number exactly.
   */
  public boolean hasSameAccountEnding(String accountNum) {
    if (accountNum == null || accountNum.length() < 4)
      return false;
    return this.accountNum.endsWith(accountNum);
  }

  public boolean isAmex() {
    if (payment == null)
      return false;
    return payment instanceof Amex;
  }

  /**
   * Parses the swiped data. Track 2 data lies between ';' and '?'.
   * Track 1 starts with "%B", followed by the account number up to '^',
   * the cardholder name (LAST/FIRST) up to '^', the expiration date
   * as YYMM and a three digit service code.
   */
  private void parseSwipeInfo() throws CreditCardException {
    int currentIndex = 0;
    int startIndex = 0;
    int stopIndex = 0;
    int trackTwoBegIndex = 0;
    int trackTwoEndIndex = 0;

    if (cardInfo == null)
      throw new CreditCardException("No credit card data was found.");
    System.out.println("Credit card info length: " + cardInfo.length());
    // Track 2 is required, and its starting ';' is searched from the start of the input.
    if ((trackTwoBegIndex = cardInfo.indexOf(";", currentIndex)) == -1)
      throw new CreditCardException("Track 2 data was not found.");
    trackTwoBegIndex++;	// Skip ';'  Don't need it.  Save the data
    if ((trackTwoEndIndex = cardInfo.indexOf("?", trackTwoBegIndex)) != -1) {
      rawData = cardInfo.substring(trackTwoBegIndex, trackTwoEndIndex);
      trackNumber = "2";
    }
    else {
      // With no closing '?', rawData takes the whole input, because startIndex is still 0 here.
      rawData = cardInfo.substring(startIndex);
      trackNumber = "2";
    }
    // Track 1 is searched from the start of the input again, not from where track 2 ended.
    if ((startIndex = cardInfo.indexOf("%B", currentIndex)) == -1)
      throw new CreditCardException("Account number starting position not found.");

    startIndex += 2; // Looking for the next ^
    currentIndex = startIndex;
    if ((stopIndex = cardInfo.indexOf('^', currentIndex)) == -1)
      throw new CreditCardException("Account number ending position not found.");
    currentIndex = stopIndex;

    // The account number is the text between "%B" and the first '^', passed through
    // Util.removeSpaces.
    accountNum = Util.removeSpaces(cardInfo.substring(startIndex, stopIndex));

    startIndex = stopIndex + 1;
    currentIndex = startIndex;
    if ((stopIndex = cardInfo.indexOf('^', currentIndex)) == -1)
      throw new CreditCardException("Customer name ending position not found.");
    currentIndex = stopIndex;

    cardHolderName = cardInfo.substring(startIndex, stopIndex).trim();
    int slashPosition = 0;
    // A name in the form LAST/FIRST is reordered to FIRST LAST; a name without '/' is kept as it
    // is.
    if ( (slashPosition = cardHolderName.indexOf('/', 0)) != -1) {
      String lastName = cardHolderName.substring(0, slashPosition);
      String firstName = cardHolderName.substring(slashPosition + 1);
      cardHolderName = firstName + " " + lastName;
    }

    currentIndex = stopIndex + 1;
    String testExpDateStr = null;
    // For an 11-digit account that starts with "50", the date field on the stripe is not read and
    // today's month is used instead. The MMYY from createExpirationDateForToday is split and its
    // halves swapped into YYMM, so "0327" becomes "2703". The four date characters are still
    // skipped.
    if((accountNum.startsWith("50")) & (accountNum.length() == 11) ){
      testExpDateStr = createExpirationDateForToday().substring(2) + createExpirationDateForToday().substring(0, 2);
      currentIndex += 4;
    }
    else{
      // Otherwise the date is the four characters right after the second '^', in YYMM order.
      testExpDateStr = cardInfo.substring(currentIndex, currentIndex + 4);
    }
    Calendar cal = getCalendar(testExpDateStr);
    if (cal == null)
      throw new CreditCardException("Expiration date was not found on this credit card.");
    // A card that expires in the current month still passes; any earlier month is rejected.
    if (validateDate(cal))
      expDate = testExpDateStr;
    else
      throw new CreditCardException("Credit card has passed its expiration date.");

    // The service code is the three characters that follow the four-character date.
    serviceCode = cardInfo.substring(currentIndex + 4, currentIndex + 7);
  }

  private void populateCreditCard() {
    if (accountNum != null)
      payment.setAccountNumber(accountNum);
    if (cardHolderName != null)
      payment.setCreditCardHolderName(cardHolderName);
    // expDate was already checked during parsing, so getCalendar returns non-null here. The stored
    // date has the card's year and month, with the day and time of the moment it was built.
    if (expDate != null) {
      Calendar cal = getCalendar(expDate);
      Date dt = cal.getTime();
      payment.setExpirationDate(dt);
    }
    if (rawData != null)
      payment.setTrackData(rawData);
    if (trackNumber != null)
      payment.setTrackNumber(trackNumber);
  }

  @Override
  public String toString() {
    StringBuffer buf = new StringBuffer();
    buf.append("accountNum: " + accountNum + '\n');
    buf.append("cardHolderName: " + cardHolderName + '\n');
    buf.append("expDate: " + expDate + '\n');
    buf.append("serviceCode: " + serviceCode + '\n');
    buf.append("rawData: " + rawData + '\n');
    buf.append("trackNumber: " + trackNumber + '\n');
    buf.append("cid: " + cid + '\n' + '\n');
    return buf.toString();
  }

  /**
   * Luhn check. Starting from the digit just left of the last one and moving left, every second
   * digit is doubled, and the remaining digits are added as they are. The last digit must equal
   * (10 - sum mod 10) mod 10.
   */
  private boolean validateCheckDigit() {
    String sAccountNum = Util.removeSpaces(accountNum);
    try {
      int checkSum = 0;
      // Each step reads the character at index x - 1, so the first digit read is the one just left
      // of the check digit. A doubled value of 10 or more adds its two digits, for example 8 gives
      // 16, which gives 1 + 6 = 7.
      for (int x = sAccountNum.length() - 1; x >= 1; x -= 2) {
        String digit = sAccountNum.substring(x - 1, x);
        int nDigit = Integer.parseInt(digit);
        nDigit *= 2;
        if (nDigit < 10)
          checkSum += nDigit;
        else {
          // Compute total of all digits
          String sTemp = new Integer(nDigit).toString();
          int nLeft = Integer.parseInt(sTemp.substring(0, 1));
          int nRight = Integer.parseInt(sTemp.substring(1, 2));
          checkSum += (nLeft + nRight);
        }
      }
      // These are the digits left undoubled, excluding the check digit itself.
      for (int x = sAccountNum.length() - 2; x >= 1; x -= 2) {
        String digit = sAccountNum.substring(x - 1, x);
        checkSum += Integer.parseInt(digit);
      }
      // Worked example for 79927398713: the doubled digits contribute 28 and the others 39, for a
      // total of 67. 67 mod 10 is 7 and 10 - 7 = 3, which matches the last digit 3.
      int mod = checkSum % 10;
      if (mod != 0)
        mod = 10 - mod;
      int lastDigit = Integer.parseInt(sAccountNum.substring(sAccountNum.length() - 1));
      if (lastDigit == mod)
        return true;
      return false;
    }
    catch (Exception ex) {
      // Any non-digit character makes parseInt throw, and that is reported as a failed check
      // instead of an exception.
      return false;
    }
  }

  /**
   * Only year and month are compared with today, so the day of the month never affects the result.
   */
  private boolean validateDate(Calendar cal) {
    Calendar today = Calendar.getInstance();
    today.setTime(new Date());

    if (cal.get(Calendar.YEAR) > today.get(Calendar.YEAR))
      return true;
    else if (cal.get(Calendar.YEAR) < today.get(Calendar.YEAR))
      return false;
    if (cal.get(Calendar.MONTH) < today.get(Calendar.MONTH))
      return false;
    return true;
  }

}
