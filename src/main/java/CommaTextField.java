/**
 * A MaxCharTextField that shows a whole number with thousands commas; the commas count toward
 * the limit.
 */
public class CommaTextField extends MaxCharTextField {
  public CommaTextField(int max){
    super(max);
  }

  protected String shown(String typed){
    String digits = Common.removeComma(typed);
    if (digits.matches("\\d+"))
      return digits.replaceAll("\\B(?=(\\d{3})+$)", ",");
    return typed;
  }
}
