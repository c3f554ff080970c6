import java.awt.Color;
import java.awt.Component;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import javax.swing.JTextField;

/**
 * What the client's screens share: the language and its texts, the colours, and the lists of
 * screens told of a language change, a logout, or an order to fill.
 */
public class Common {
  // 1 is English, any other value Chinese
  public static int lang = 1;
  public static ResourceBundle currentres = bundle(lang);
  public static Color bgColor = Color.lightGray;
  // Set when an order goes out
  public static boolean ready;

  private static List<Translate> translators = new ArrayList<>();
  private static List<Cleaner> cleaners = new ArrayList<>();
  private static List<JTextField> symbols = new ArrayList<>();
  private static List<JTextField> prices = new ArrayList<>();
  private static List<JTextField> quants = new ArrayList<>();

  private static ResourceBundle bundle(int l){
    return ResourceBundle.getBundle("res", l == 1 ? Locale.ROOT : Locale.TRADITIONAL_CHINESE);
  }

  public static String removeComma(String s){
    return s.replace(",", "");
  }

  // The image at path beside c's class
  public static URL getImageIcon(String path, Component c){
    return c.getClass().getResource(path);
  }

  public static void addTranslateListener(Translate t){
    translators.add(t);
  }

  public static void addCleaner(Cleaner c){
    cleaners.add(c);
  }

  public static void addSymbolListener(JTextField f){
    symbols.add(f);
  }

  public static void addPriceListener(JTextField f){
    prices.add(f);
  }

  public static void addQuantListener(JTextField f){
    quants.add(f);
  }

  public static void changeLanguage(int l){
    lang = l;
    currentres = bundle(l);
    for (Translate t : translators)
      t.translate();
  }

  public static void clean(){
    for (Cleaner c : cleaners)
      c.cleaning();
  }

  // Another screen fills the order forms with these
  public static void setSymbol(String s){
    setAll(symbols, s);
  }

  public static void setPrice(String s){
    setAll(prices, s);
  }

  public static void setQuant(String s){
    setAll(quants, s);
  }

  private static void setAll(List<JTextField> fields, String s){
    for (JTextField f : fields)
      f.setText(s);
  }
}
