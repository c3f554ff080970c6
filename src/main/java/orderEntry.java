/*
 * Builds an absolutely positioned order-entry panel with symbol, price and quantity fields,
 * good-till-cancel and stop-order controls, and icon-only buy and sell buttons. A mouse press on
 * either button reads and validates the fields, then hands side, price and symbol to a PriceCheck.
 * Because the panel registers itself as a price-check listener, checkprice later sends the
 * commission request through the its service, using the sym, price, quant and flag fields that the
 * press stored. translate swaps the button icon set and the label texts by Common.lang, and
 * cleaning empties the input fields.
 */
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ResourceBundle;

public class orderEntry extends JPanel implements MouseListener, Translate, PriceChecker, Cleaner{
  protected JTextField _tfprice;
  protected CommaTextField _tfquant;
  protected JTextField _tfsymbol;
  protected JLabel _lprice;
  protected JLabel _lquant;
  protected JLabel _lsymbol;
  protected JButton _buybutton;
  protected JButton _sellbutton;
  protected validation _validate;
  protected its _itssvc;
  protected dds _ddssvc;
  protected String _id;
  /**
   * Set nowhere in this class; order side is passed as an argument instead.
   */
  protected int type;

  private ImageIcon buy;
  private ImageIcon buyover;
  private ImageIcon buypress;
  private ImageIcon sell;
  private ImageIcon sellover;
  private ImageIcon sellpress;

  private ImageIcon Chinbuy;
  private ImageIcon Chinbuyover;
  private ImageIcon Chinbuypress;
  private ImageIcon Chinsell;
  private ImageIcon Chinsellover;
  private ImageIcon Chinsellpress;

  private PriceCheck mychecker;
  protected JCheckBox gtccheckbox;
  protected JCheckBox slocheckbox;
  protected JLabel slolabel;
  protected int gtcflag;
  protected int sloflag;
  protected String sloprice;
  protected JTextField slofield;
  protected String gtcdate;
  /**
   * Raw and validated input kept between mousePressed and the later checkprice callback, so
   * checkprice can send exactly what was pressed.
   */
  private String sym, price, quant;
  protected JButton myLogout;
  protected String _inst;


  /**
   * Only the checkbox and stop labels get text here; the symbol, price and quantity labels stay
   * blank until translate runs.
   */
  public orderEntry(dds ddsService, its itsService, String id) {
    _itssvc = itsService;
    _ddssvc = ddsService;
    _id = id;
    _validate = new validation();

    // With the null layout set below, every component needs explicit bounds; the fields are
    // stacked in 20-pixel rows from y=10 down to y=190.
    _lsymbol = new JLabel();
      _lsymbol.setBounds(5, 10, 60, 20);
      _tfsymbol = new MaxCharTextField(15);
      _tfsymbol.setBounds(5, 30, 80, 20);
      _tfsymbol.setColumns(15);
    _lprice = new JLabel();
      _lprice.setBounds(5, 50, 60, 20);
      _tfprice = new MaxCharTextField(10);
      _tfprice.setBounds(5, 70, 80, 20);
    _lquant = new JLabel();
      _lquant.setBounds(5, 90, 60, 20);
      _tfquant = new CommaTextField(11);
      _tfquant.setBounds(5, 110, 80, 20);
    gtccheckbox = new JCheckBox(Common.currentres.getString("G.T. CANCEL"));
      gtccheckbox.setBounds(5,130,100,20);
    slocheckbox = new JCheckBox(Common.currentres.getString("Stop Order:"));
      slocheckbox.setBounds(5,150,80,20);
    slolabel = new JLabel(Common.currentres.getString("Stop Price:"));
      slolabel.setBounds(5,170,90,20);
    slofield = new MaxCharTextField(10);
      slofield.setBounds(5,190,80,20);
    // Enter in the symbol field moves focus to the price field
    _tfsymbol.addKeyListener(new KeyListener(){
      public void keyPressed(KeyEvent e){
        if(e.getKeyCode()==KeyEvent.VK_ENTER)
          _tfprice.requestFocus();
      }                
      @Override
      public void keyTyped(KeyEvent e) {}
      @Override
      public void keyReleased(KeyEvent e) {}
    });
    // Buttons listen for mouse presses rather than action events, so an order starts on press, not
    // on release.
    _buybutton = new JButton();
      _buybutton.setBounds(5, 230, 50, 34);
      _buybutton.addMouseListener(this);
      _buybutton.setBorderPainted(false);
    _sellbutton = new JButton();
      _sellbutton.setBounds(60, 230, 50, 34);
      _sellbutton.addMouseListener(this);
      _sellbutton.setBorderPainted(false);

    buy = new ImageIcon(Common.getImageIcon("image/buy.gif", this));
    buyover = new ImageIcon(Common.getImageIcon("image/buy_over.gif", this));
    buypress = new ImageIcon(Common.getImageIcon("image/buy_press.gif", this));
    sell = new ImageIcon(Common.getImageIcon("image/sell.gif", this));
    sellover = new ImageIcon(Common.getImageIcon("image/sell_over.gif", this));
    sellpress = new ImageIcon(Common.getImageIcon("image/sell_press.gif", this));
    Chinbuy = new ImageIcon(Common.getImageIcon("image/Chinbuy.gif", this));
    Chinbuyover = new ImageIcon(Common.getImageIcon("image/Chinbuy_over.gif", this));
    Chinbuypress = new ImageIcon(Common.getImageIcon("image/Chinbuy_press.gif", this));
    Chinsell = new ImageIcon(Common.getImageIcon("image/Chinsell.gif", this));
    Chinsellover = new ImageIcon(Common.getImageIcon("image/Chinsell_over.gif", this));
    Chinsellpress = new ImageIcon(Common.getImageIcon("image/Chinsell_press.gif", this));

    _sellbutton.setIcon(sell);
    _sellbutton.setRolloverIcon(sellover);
    _sellbutton.setPressedIcon(sellpress);
    _sellbutton.setSelectedIcon(sellpress);

    _buybutton.setIcon(buy);
    _buybutton.setRolloverIcon(buyover);
    _buybutton.setPressedIcon(buypress);
    _buybutton.setSelectedIcon(buypress);

    // One checker per panel, built on the same dds service used for market data.
    mychecker = new PriceCheck(_ddssvc);

    // Start empty so a checkprice call before any button press sends empty strings rather than
    // null.
    sym = "";
    price ="";
    quant = "";

    this.setBackground(Common.bgColor);
    this.setLayout(null);
    this.add(_lsymbol);
    this.add(_lprice);
    this.add(_lquant);
    this.add(_tfsymbol);
    this.add(_tfprice);
    this.add(_tfquant);
    this.add(_sellbutton);
    this.add(_buybutton);
    this.add(gtccheckbox);
    this.add(slocheckbox);
    this.add(slolabel);
    this.add(slofield);
    // The logout button comes from MarketWatch and sits in the top-right gap; resetButtonLocation
    // moves it horizontally.
    myLogout = MarketWatch.getLogoutButton();
    myLogout.setBounds(90,0,20,20);
    this.add(myLogout);
    
    // Registering with Common lets shared translate, symbol, price, quantity and cleaning events
    // reach this panel's fields.
    Common.addTranslateListener(this);
    Common.addSymbolListener(_tfsymbol);
    Common.addPriceListener(_tfprice);
    Common.addQuantListener(_tfquant);
    PriceCheck.addPriceCheckListener(this);
    Common.addCleaner(this);
  }

  /**
   * Clears only the three main fields; the stop field and both checkboxes keep their state.
   */
  public void cleaning(){
    _tfsymbol.setText("");
    _tfprice.setText("");
    _tfquant.setText("");
  }

  public void resetButtonLocation(int x){
    myLogout.setBounds(x,0,20,20);
  }

  /**
   * Common.lang 1 selects the plain icon set and any other value selects the Chin icon set, with
   * labels read from Common.currentres.
   */
  public void translate() {
    if (Common.lang == 1){
      _sellbutton.setIcon(sell);
      _sellbutton.setRolloverIcon(sellover);
      _sellbutton.setPressedIcon(sellpress);
      _sellbutton.setSelectedIcon(sellpress);

      _buybutton.setIcon(buy);
      _buybutton.setRolloverIcon(buyover);
      _buybutton.setPressedIcon(buypress);
      _buybutton.setSelectedIcon(buypress);
    }else{
      _sellbutton.setIcon(Chinsell);
      _sellbutton.setRolloverIcon(Chinsellover);
      _sellbutton.setPressedIcon(Chinsellpress);
      _sellbutton.setSelectedIcon(Chinsellpress);

      _buybutton.setIcon(Chinbuy);
      _buybutton.setRolloverIcon(Chinbuyover);
      _buybutton.setPressedIcon(Chinbuypress);
      _buybutton.setSelectedIcon(Chinbuypress);
    }
    ResourceBundle res = Common.currentres;
    _lsymbol.setText(res.getString("SYMBOL"));
    _lprice.setText(res.getString("PRICE"));
    _lquant.setText(res.getString("QUANTITY"));
    gtccheckbox.setText(res.getString("G.T. CANCEL"));
    slocheckbox.setText(res.getString("STOP ORDER"));
    // Stop-order visibility is computed from _inst at this moment, so a later setInstance has no
    // effect until translate runs again.
    slocheckbox.setVisible(EDSPermission.check(_inst, "OEStopL"));
    slolabel.setText(res.getString("STOP PRICE"));
    slolabel.setVisible(EDSPermission.check(_inst, "OEStopL"));
    slofield.setVisible(EDSPermission.check(_inst, "OEStopL"));
  }

  public void setInstance(String inst){
    _inst = inst;
  }

  /**
   * type 0 means buy and 1 means sell, matching the values mousePressed gives startChecking. When
   * needCheck is true the user must confirm first; on No nothing is sent and Common.ready is left
   * unchanged.
   */
  public void checkprice(boolean needCheck, int type){
    // The good-till-cancel date is always sent as "Nil"; only gtcflag tells the service whether
    // the order is GTC.
    this.gtcdate = "Nil";
    int option;
    if (needCheck){
      if (type==0){
        option = JOptionPane.showConfirmDialog(null, Common.currentres.getString("Your order price is greater than the current Ask Price. Continue?"), "Price Check", JOptionPane.YES_NO_OPTION);
      }else{
        option = JOptionPane.showConfirmDialog(null, Common.currentres.getString("Your order price is smaller than the current Bid Price. Continue?"), "Price Check", JOptionPane.YES_NO_OPTION);
      } 
      if (option==JOptionPane.YES_OPTION){
        _itssvc.askCommission(sym, price, quant, type, gtcflag, gtcdate, sloflag, sloprice);
        Common.ready = true;
      }
    }else{
      _itssvc.askCommission(sym, price, quant, type, gtcflag, gtcdate, sloflag, sloprice);
      Common.ready = true;
    }
  }

  public void mouseClicked(MouseEvent e) {
  }

  public void mouseReleased(MouseEvent e) {
  }

  public void mouseEntered(MouseEvent e) {
  }

  public void mouseExited(MouseEvent e) {
  }

  /**
   * Flags are read from the checkboxes before the side branch, so both buy and sell send the same
   * gtcflag, sloflag and sloprice encoding, such as 1 with the field text when stop is ticked, and
   * 0 with an empty string otherwise.
   */
  public void mousePressed(MouseEvent e) {
    OrderError.setPrompt(true);
    Object but = e.getSource();
    if (gtccheckbox.isSelected())
      gtcflag = 1;
    else
      gtcflag = 0;
    if (slocheckbox.isSelected()){
      sloflag = 1;
      sloprice = slofield.getText();
    }else{
      sloflag = 0;
      sloprice = "";
    }
    // The buy and sell branches differ only in the side code given to startChecking, 0 or 1, and
    // in which button is deselected.
    if (but==_buybutton){
      _sellbutton.setSelected(false);
      sym = _tfsymbol.getText();
      price = Common.removeComma(_tfprice.getText());
      quant = Common.removeComma(_tfquant.getText());
      // The first check rejects empty raw input; the validators may then return an empty string,
      // which the second check treats as rejection with no message from this method.
      if (sym.length()>0 && price.length()>0 && quant.length()>0){
        sym = _validate.checkSymbol(sym);
        price = _validate.checkPrice(price);
        quant = _validate.checkQuant(quant);
        if (sloflag==1)
          sloprice = _validate.checksloPrice(sloprice);
        if (sym.length()>0 && price.length()>0 && quant.length()>0){
          // A ticked stop box with an empty validated stop price prompts the user, and the
          // "invalid" result only clears the stop field.
          if (sloflag==1 && sloprice.length()==0)
            JOptionPane.showMessageDialog(null, Common.currentres.getString("Please fill up Stop Price."));
          else if (sloflag==1 && sloprice=="invalid"){
            slofield.setText("");
          }else
            mychecker.startChecking(0, price, sym);
        }
      }else
        JOptionPane.showMessageDialog(null, Common.currentres.getString("Please fill up all three fields!"));
      // Every press resets the form, whether or not the order went through, so a rejected order
      // must be typed again.
      _buybutton.setSelected(false);
      _tfprice.setText("");
      _tfquant.setText("");
      _tfsymbol.setText("");
      slofield.setText("");
      slocheckbox.setSelected(false);
      gtccheckbox.setSelected(false);
    }
    else if (but==_sellbutton){
      // Mirror of the buy path with side code 1, so the checker compares the price against the
      // bid.
      _buybutton.setSelected(false);
      sym = _tfsymbol.getText();
      price = Common.removeComma(_tfprice.getText());
      quant = Common.removeComma(_tfquant.getText());
      if (sym.length()>0 && price.length()>0 && quant.length()>0){
        sym = _validate.checkSymbol(sym);
        price = _validate.checkPrice(price);
        quant = _validate.checkQuant(quant);
        if (sloflag==1)
          sloprice = _validate.checksloPrice(sloprice);
        if (sym.length()>0 && price.length()>0 && quant.length()>0){
          if (sloflag==1 && sloprice.length()==0)
            JOptionPane.showMessageDialog(null, Common.currentres.getString("Please fill up Stop Price."));
          else if (sloflag==1 && sloprice=="invalid"){
            slofield.setText("");
          }else
            mychecker.startChecking(1, price, sym);
        }
      }else
        JOptionPane.showMessageDialog(null, Common.currentres.getString("Please fill up all three fields!"));
      // Same unconditional reset as the buy path.
      _sellbutton.setSelected(false);
      _tfprice.setText("");
      _tfquant.setText("");
      _tfsymbol.setText("");
      slofield.setText("");
      slocheckbox.setSelected(false);
      gtccheckbox.setSelected(false);
    }
  }
}
