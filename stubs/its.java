/**
 * Stand-in for the trading server: a commission request is printed as the one line the server
 * would receive.
 */
public class its {
  public void askCommission(String sym, String price, String quant, int type, int gtcflag, String gtcdate, int sloflag, String sloprice){
    System.out.println("askCommission sym=" + sym + " price=" + price + " quant=" + quant + " type=" + type
        + " gtcflag=" + gtcflag + " gtcdate=" + gtcdate + " sloflag=" + sloflag + " sloprice=" + sloprice);
  }
}
