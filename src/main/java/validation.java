import javax.swing.JOptionPane;

/**
 * Checks the order fields and returns what is sent on. A refused value comes back as "" (a stop
 * price as "invalid"), after a message tells the trader why.
 */
public class validation {
  // Letters and digits, sent trimmed and upper-case
  public String checkSymbol(String sym){
    sym = sym.trim().toUpperCase();
    return sym.matches("[A-Z0-9]+") ? sym : refuse("Invalid symbol!");
  }

  public String checkPrice(String price){
    price = price.trim();
    return positive(price) ? price : refuse("Invalid price!");
  }

  // A positive whole number
  public String checkQuant(String quant){
    quant = quant.trim();
    return quant.matches("\\d+") && !quant.matches("0+") ? quant : refuse("Invalid quantity!");
  }

  // A blank stop price comes back as "" with no message
  public String checksloPrice(String sloprice){
    sloprice = sloprice.trim();
    if (sloprice.length() == 0 || positive(sloprice))
      return sloprice;
    refuse("Invalid stop price!");
    return "invalid";
  }

  private boolean positive(String s){
    return s.matches("\\d*\\.?\\d+") && Double.parseDouble(s) > 0;
  }

  private String refuse(String key){
    JOptionPane.showMessageDialog(null, Common.currentres.getString(key));
    return "";
  }
}
