/** Told by PriceCheck whether an order's price needs the trader's confirmation. */
public interface PriceChecker {
  void checkprice(boolean needCheck, int type);
}
