import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.DocumentFilter;

/**
 * A text field that takes at most max characters, typed or pasted. An edit that would go past
 * max is refused.
 */
public class MaxCharTextField extends JTextField {
  public MaxCharTextField(int max){
    ((AbstractDocument) getDocument()).setDocumentFilter(new DocumentFilter(){
      public void replace(FilterBypass fb, int off, int len, String s, AttributeSet a) throws BadLocationException {
        Document d = fb.getDocument();
        String t = d.getText(0, d.getLength());
        String typed = t.substring(0, off) + s + t.substring(off + len);
        String n = shown(typed);
        if (n.length() > max)
          return;
        if (n.equals(typed))
          fb.replace(off, len, s, a);
        else
          fb.replace(0, d.getLength(), n, a);
      }
      public void remove(FilterBypass fb, int off, int len) throws BadLocationException {
        replace(fb, off, len, "", null);
      }
    });
  }

  // The text the field shows for what was typed
  protected String shown(String typed){
    return typed;
  }
}
