import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Compares an order's price with the market: a buy (type 0) with the ask, a sell (type 1) with
 * the bid, and tells every PriceChecker whether the trader must confirm.
 */
public class PriceCheck {
  private static List<PriceChecker> checkers = new ArrayList<>();
  private dds _ddssvc;

  public PriceCheck(dds ddsService){
    _ddssvc = ddsService;
  }

  public static void addPriceCheckListener(PriceChecker p){
    checkers.add(p);
  }

  // needCheck is true for a buy above the ask or a sell below the bid; false with no quote
  public void startChecking(int type, String price, String sym){
    String quote = type == 0 ? _ddssvc.getAsk(sym) : _ddssvc.getBid(sym);
    boolean needCheck = false;
    if (quote != null){
      int c = new BigDecimal(price).compareTo(new BigDecimal(quote));
      needCheck = type == 0 ? c > 0 : c < 0;
    }
    for (PriceChecker p : checkers)
      p.checkprice(needCheck, type);
  }
}
