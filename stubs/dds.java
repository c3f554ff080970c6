import java.io.FileReader;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Properties;

/**
 * Stand-in for the market data feed: the quotes come from stubs/quotes.properties, one
 * SYMBOL=bid,ask line a symbol.
 */
public class dds {
  private Properties quotes = new Properties();

  public dds(){
    try (FileReader r = new FileReader("stubs/quotes.properties")){
      quotes.load(r);
    }catch (IOException e){
      throw new UncheckedIOException(e);
    }
  }

  // null when the symbol has no quote
  public String getBid(String sym){
    return side(sym, 0);
  }

  public String getAsk(String sym){
    return side(sym, 1);
  }

  private String side(String sym, int i){
    String q = quotes.getProperty(sym);
    return q == null ? null : q.split(",")[i].trim();
  }
}
