/*
 * Drives orderEntry panels through their fields, buttons, checkboxes and Common's broadcasts.
 * Common's listener lists are static with no removal, so panels from earlier tests stay registered
 * and also get later language changes, logouts and form fills.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.HeadlessException;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.List;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import org.junit.jupiter.api.Test;

/** The panel's jobs, with the panel joined as MarketWatch.main joins it. */
class orderEntryTest {
  // Records the request instead of printing it
  static class RecordingIts extends its {
    List<Object> sent;
    public void askCommission(String sym, String price, String quant, int type, int gtcflag, String gtcdate, int sloflag, String sloprice){
      // Arrays.asList boxes the ints, so the expected lists compare them as Integers.
      sent = Arrays.asList(sym, price, quant, type, gtcflag, gtcdate, sloflag, sloprice);
    }
  }

  /**
   * JUnit Jupiter makes a new instance per test method by default, so each test gets a fresh
   * recorder.
   */
  RecordingIts server = new RecordingIts();

  orderEntry panel(String inst){
    orderEntry p = new orderEntry(new dds(), server, "A1001");
    p.setInstance(inst);
    Common.changeLanguage(1);
    return p;
  }

  void order(orderEntry p, JButton b, String sym, String price, String quant){
    p._tfsymbol.setText(sym);
    p._tfprice.setText(price);
    p._tfquant.setText(quant);
    // Calls the handler directly with b as the event source, the only argument that differs
    // between a buy and a sell.
    p.mousePressed(new MouseEvent(b, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false));
  }

  @Test
  void buyAtTheAskIsSent(){
    orderEntry p = panel("HKEX");
    assertSame(p, p.gtccheckbox.getParent());
    p.gtccheckbox.setSelected(true);
    // "1,000" reaches the request as "1000"; the ticked GTC box gives gtcflag 1 and date "Nil".
    order(p, p._buybutton, "0005", "80", "1,000");
    assertEquals(Arrays.asList("0005", "80", "1000", 0, 1, "Nil", 0, ""), server.sent);
    assertEquals("", p._tfsymbol.getText());
  }

  @Test
  void sellWithStopOrderSendsCheckedStopPrice(){
    orderEntry p = panel("HKEX");
    p.slocheckbox.setSelected(true);
    p.slofield.setText(" 299.5 ");
    order(p, p._sellbutton, "0700", "300.2", "500");
    assertEquals(Arrays.asList("0700", "300.2", "500", 1, 0, "Nil", 1, "299.5"), server.sent);
    server.sent = null;
    p.slocheckbox.setSelected(true);
    p.slofield.setText("1,299");
    // The comma fails the stop price pattern, so the refusal dialog throws and sent stays null.
    assertThrows(HeadlessException.class, () -> order(p, p._sellbutton, "0700", "300.2", "500"));
    assertNull(server.sent);
  }

  @Test
  void chineseRelabelsAndStopControlsFollowPermission(){
    orderEntry permitted = panel("HKEX");
    orderEntry other = panel("NYSE");
    Common.changeLanguage(2);
    assertEquals("股票代號", permitted._lsymbol.getText());
    assertEquals("取消前有效", permitted.gtccheckbox.getText());
    assertTrue(((ImageIcon) permitted._buybutton.getIcon()).getDescription().endsWith("image/Chinbuy.gif"));
    // Stop controls follow the instance: shown for HKEX, hidden for NYSE.
    assertTrue(permitted.slofield.isVisible());
    assertFalse(other.slocheckbox.isVisible());
  }

  @Test
  void logoutEmptiesTheFields(){
    orderEntry p = panel("HKEX");
    p._tfsymbol.setText("0005");
    p._tfprice.setText("80");
    p._tfquant.setText("100");
    // doClick fires the action; the concatenation checks that all three texts are empty at once.
    p.myLogout.doClick();
    assertEquals("", p._tfsymbol.getText() + p._tfprice.getText() + p._tfquant.getText());
  }

  @Test
  void otherScreensFillTheForm(){
    orderEntry p = panel("HKEX");
    Common.setSymbol("0941");
    Common.setPrice("55.1");
    Common.setQuant("2000");
    // setQuant("2000") shows as "2,000", so the quant field adds thousands commas.
    assertEquals("0941 55.1 2,000", p._tfsymbol.getText() + " " + p._tfprice.getText() + " " + p._tfquant.getText());
  }
}
