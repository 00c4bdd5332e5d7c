import java.awt.Button;
import java.awt.Event;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.TextField;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 *Disposició de l'aplicació. L'interfície (l'usuari canvia
 *els valors dels parametres i el programa calcula i grafica).
 *
 *
 */

class Estoc2Gui extends Frame
{

  Button c1,c2,c3;

  Label l1,l2,l3;

  TextField a1,a2,a3;

  Estoc2Calculs calcul=null;

  SimpleDataViewer sdv=null;

  String nom="sensenom.dat";

  int max=100,i=100;

  float a=0.8f;

  /**
   *Crea el frame.
   */

  Estoc2Gui(String nomestoc)
  {
    super(nomestoc);
  }

  /**
  *Crea el layout general.
  */

  public void init()
  {
    setLayout(new GridLayout(0,2,10,10));

    a1=new TextField(Float.toString(a));
    a2=new TextField(Integer.toString(i));
    a3=new TextField(Integer.toString(max));
    c1=new Button("Calcula");
    c2=new Button("Desa");
    c3=new Button("Abandona");
    l1=new Label("Parametre a");
    l2=new Label("Nombre inicial");
    l3=new Label("Nombre de passos");
    add(l1);
    add(a1);
    add(l2);
    add(a2);
    add(l3);
    add(a3);
    add(c1);
    add(c2);
    add(c3);
    pack();
    // Desa stays disabled until the first Calcula, since guardar reads calcul, which is null
    // before then.
    c2.disable();
  }

  /**
   *Gestiona l'acció que produeix l'usuari amb els botons.
   */

  public boolean action(Event e,Object o)
  {
    if( e.target instanceof Button ) return this.accioBoto((String) o);
    else if( e.target instanceof TextField )
    {
      return this.accioCamp((TextField) e.target);
    }
    else return true;
  }

  /**
   *Botons. Els parametres del programa s'agafen entre ells.
   */

  public boolean accioBoto(String s)
  {
    if (s.equals("Calcula")) calcular();
    if (s.equals("Desa")) guardar();
    if (s.equals("Abandona")) System.exit(0);
    return true;
  }

  /**
   *Camps. L'usuari pot introduir un valor per cada parametre.
   */

  public boolean accioCamp(TextField t)
  {
    return true;
  }

  /**
   *Calcula la sèrie i grafica el resultat amb un nou SimpleDataViewer.
   *Calcula cada vegada que es pressiona el botó Calcula.
   */

  public void calcular()
  {
    //Grafica
    if(sdv!=null) sdv.dispose();
    // A fresh viewer is made for each calculation; the previous one is disposed, not reused.
    sdv=new SimpleDataViewer("Visor de dades",1);
    sdv.init();

    sdv.tpt.frameWidth=475;
    sdv.tpt.tickSeparation1=20;
    sdv.tpt.tickSeparation2=40;
    sdv.grf.lx="Pas de temps";
    sdv.grf.ly="Nombre d'individus";

    //Calcula
    try
    {
      a=Float.valueOf(a1.getText()).floatValue();
      i=Integer.parseInt(a2.getText());
      max=Integer.parseInt(a3.getText());
    }
    catch(NumberFormatException e)
    {
      avisar("Els parametres han de ser nombres.");
      return;
    }
    calcul=new Estoc2Calculs(a,i,max);

    //Prepara el fitxer per desar
    c2.enable();

    double x[]=new double[max];
    double y[]=new double[max];
    // Points pair step n with the population at that step; traj[0] is the initial number.
    for(int n=0;n<max;n++)
    {
      x[n]=n;
      y[n]=calcul.traj[n];
    }
    sdv.grf.cjt[0].initializeColor(1);
    sdv.grf.cjt[0].initializeCoordinates(x,y);
    sdv.grf.cjt[0].pointType=2;
    sdv.show();

  }

  /**
   *Demana un nom per desar el resultat del calcul i desa.
   *Si el fitxer ja existeix, ho confirma.
   */

  public void guardar()
  {
    try
    {
      File f=this.demanarFitxer();
      if(f!=null)
      {
        boolean ok;
        ok=!f.exists();
        // An existing file is overwritten only if the user confirms; a new file is written
        // directly.
        if(!ok) ok=this.demanarConfirmacio();
        if(ok)
        {
          FileWriter g=new FileWriter(f);
          try
          {
            for(int n=0;n<max;n++)
            {
              // One line per step, with the step number and value separated by a space, for
              // example "0 100.0".
              g.write(Integer.toString(n)+" "+
                Double.toString(calcul.traj[n])+"\n");
            }
          }
          finally
          {
            g.close();
          }
        }
      }
    }
    catch(IOException e)
    {
      avisar("No s'ha pogut desar: "+e.getMessage());
    }
  }

  /**
   *Avisa l'usuari d'un error amb el diàleg de confirmar, amb un sol botó.
   */

  public void avisar(String missatge)
  {
    Estoc2DialegConfirmar d=new Estoc2DialegConfirmar(this);
    d.setTitle("Error");
    d.l1.setText("  "+missatge+"  ");
    d.remove(d.c2);
    d.pack();
    d.show();
  }

  /**
   *Demana confirmació abans d'escriure a sobre d'un fitxer que ja existeix.
   */

  public boolean demanarConfirmacio()
  {
    Estoc2DialegConfirmar d=new Estoc2DialegConfirmar(this);
    d.show();
    return d.getOpcio();
  }

  /**
   *Demana el nom d'un nou fitxer.
   *Tindrà el nom triat sigui quin sigui el directori triat.
   */

  public File demanarFitxer()
  {
    File f=null;
    try
    {
      FileDialog d=new FileDialog(this,"Desa",FileDialog.SAVE);
      // Offers the last chosen name, so repeated saves default to the previous file name.
      d.setFile(nom);
      d.show();
      // On cancel getFile returns null, so new File(dir, null) throws NullPointerException; the
      // catch then returns null and restores the default name.
      nom=d.getFile();
      String dir=d.getDirectory();
      f=new File(dir,nom);
    }
    catch(NullPointerException e)
    {
      f=null;
      nom="sensenom.dat";
    }
    return f;
  }

  /**
   *Tanca el programa.
   *
   */

  public boolean handleEvent(Event evt)
  {
    switch (evt.id)
    {
      case Event.WINDOW_DESTROY:
      System.exit(0);
      break;
    }
    return super.handleEvent(evt);
  }

}
