/** Keeps whether order errors are shown to the trader. */
public class OrderError {
  protected static boolean prompt;

  public static void setPrompt(boolean p){
    prompt = p;
  }
}
