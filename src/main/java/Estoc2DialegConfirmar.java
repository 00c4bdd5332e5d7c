import java.awt.Button;
import java.awt.Dialog;
import java.awt.Event;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;

/**
 *Demana confirmació abans d'escriure a sobre d'un altre fitxer.
 *
 */

class Estoc2DialegConfirmar extends Dialog
{

  Button c1,c2;

  Label l1;

  boolean opcio=false;

  Estoc2DialegConfirmar(Frame estocgeneral)
  {
    // Modal, so show() blocks the caller until a button calls hide(); getOpcio, read afterwards,
    // then holds the choice made.
    super(estocgeneral,"Confirma",true);
    setLayout(new GridLayout(0,1,10,10));
    c1=new Button("D'acord");
    c2=new Button("Cancel.la");
    l1=new Label("  El fitxer ja existeix. Vols escriure a sobre?");
    add(l1);
    add(c1);
    add(c2);
    pack();
  }

  /**
   *Gestiona el event generat per l'usuari.
   */

  public boolean action(Event e,Object o)
  {
    if( e.target instanceof Button ) return this.accioBoto((String) o);
    else return true;
  }

  /**
   *Inicia l'acció d'un botó--> acceptar o no acceptar.
   */

  public boolean accioBoto(String s)
  {
    // These strings must match the button labels exactly, since action passes the clicked label as
    // the string.
    if (s.equals("D'acord")) {opcio=true; hide();}
    if (s.equals("Cancel.la")) {opcio=false; hide();}
    return true;
  }

  /**
   *Retorna la opció triada.
   */

  public boolean getOpcio()
  {
    return opcio;
  }

}
