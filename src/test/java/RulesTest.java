/*
 * Tests validation's checks, PriceCheck's quote comparison and the limits of MaxCharTextField and
 * CommaTextField by calling them on fresh objects without showing a window.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.HeadlessException;
import org.junit.jupiter.api.Test;

/** The rules the order jobs rest on. A refusal opens a message, which throws when headless. */
class RulesTest {
  @Test
  void validationAcceptsAndRefuses(){
    validation v = new validation();
    assertEquals("HSBC5", v.checkSymbol(" hsbc5 "));
    assertEquals("12.5", v.checkPrice("12.5"));
    assertEquals("1000", v.checkQuant("1000"));
    assertEquals("", v.checksloPrice("  "));
    // ".5" passes because the pattern allows no digit before the point.
    assertEquals(".5", v.checksloPrice(" .5 "));
    assertThrows(HeadlessException.class, () -> v.checkSymbol("AB-1"));
    assertThrows(HeadlessException.class, () -> v.checkPrice("0"));
    assertThrows(HeadlessException.class, () -> v.checkPrice("1e3"));
    assertThrows(HeadlessException.class, () -> v.checkQuant("1.5"));
    // "000" matches \d+ but also 0+, so it counts as zero.
    assertThrows(HeadlessException.class, () -> v.checkQuant("000"));
    assertThrows(HeadlessException.class, () -> v.checksloPrice("-2"));
  }

  @Test
  void priceCheckAsksOnlyPastTheMarket(){
    boolean[] need = new boolean[1];
    PriceCheck.addPriceCheckListener((needCheck, type) -> need[0] = needCheck);
    PriceCheck check = new PriceCheck(new dds());
    // These pass only if stubs/quotes.properties gives 0005 an ask of at least 80 but below 80.01,
    // and a bid above 79.9 but at most 79.95.
    check.startChecking(0, "80.01", "0005");
    assertTrue(need[0]);
    check.startChecking(0, "80", "0005");
    assertFalse(need[0]);
    check.startChecking(1, "79.9", "0005");
    assertTrue(need[0]);
    check.startChecking(1, "79.95", "0005");
    assertFalse(need[0]);
    // With no quote getAsk returns null, so needCheck stays false even at 999.
    check.startChecking(0, "999", "NOQUOTE");
    assertFalse(need[0]);
  }

  @Test
  void fieldsKeepTheirLimitAndCommas(){
    MaxCharTextField plain = new MaxCharTextField(3);
    // setText is one filtered replace; four characters exceed 3, so it is refused and the field
    // stays empty.
    plain.setText("abcd");
    assertEquals("", plain.getText());
    plain.setText("abc");
    plain.replaceSelection("d");
    assertEquals("abc", plain.getText());
    CommaTextField quant = new CommaTextField(5);
    quant.setText("1234");
    assertEquals("1,234", quant.getText());
    // Any five digits format to six characters, e.g. 12345 to 12,345, which is over the limit of
    // 5.
    quant.replaceSelection("5");
    assertEquals("1,234", quant.getText());
    quant.setText("12a");
    assertEquals("12a", quant.getText());
  }
}
