import java.awt.Dimension;
import java.awt.Insets;
import javax.swing.JButton;
import javax.swing.JFrame;

/**
 * The client's main window. Here it starts the order entry panel and gives it the logout button.
 * Arguments: the instance (e.g. HKEX), the language (1 English, 2 Chinese) and the account id.
 */
public class MarketWatch {
  public static void main(String[] args){
    orderEntry panel = new orderEntry(new dds(), new its(), args[2]);
    panel.setInstance(args[0]);
    Common.changeLanguage(Integer.parseInt(args[1]));
    panel.setPreferredSize(new Dimension(115, 270));
    JFrame frame = new JFrame(args[2]);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.add(panel);
    frame.pack();
    frame.setVisible(true);
  }

  // Pressing it logs out, which clears the order forms
  public static JButton getLogoutButton(){
    JButton b = new JButton("X");
    b.setMargin(new Insets(0, 0, 0, 0));
    b.addActionListener(e -> Common.clean());
    return b;
  }
}
